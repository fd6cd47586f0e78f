/*
 * Holds chart data returned by the service: a list of string keys and a map from string to
 * integer. Each is serialized under the JSON key in its JSON_ constant, and the FIELD_ constants
 * give the Java property names.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetChartResponseDto {

    @JsonbProperty(JSON_KEYS)
    private List<String> keys;

    @JsonbProperty(JSON_MAP)
    private Map<String, Integer> map;

    public static final String FIELD_KEYS = "keys";

    public static final String FIELD_MAP = "map";

    public static final String JSON_KEYS = "cles";

    public static final String JSON_MAP = "carte";

}
