/*
 * Carries the set of names a request asks to project, serialized under the JSON key in JSON_NAMES;
 * FIELD_NAMES holds the Java property name.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProjectionDto {

    @JsonbProperty(JSON_NAMES)
    private Set<String> names;

    public static final String FIELD_NAMES = "names";

    public static final String JSON_NAMES = "noms";
}
