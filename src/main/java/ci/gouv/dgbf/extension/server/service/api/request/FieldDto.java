/*
 * Carries one named value in up to three typed slots (text, date-time and date), and writes each
 * property to JSON under the French key held in the matching constant. Lombok supplies the
 * accessors and an equality over all four instance fields.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class FieldDto {

    @JsonbProperty(JSON_NAME)
    private String name;

    @JsonbProperty(JSON_VALUE_AS_STRING)
    private String valueAsString;

    @JsonbProperty(JSON_VALUE_AS_DATE_TIME)
    private LocalDateTime valueAsDateTime;

    @JsonbProperty(JSON_VALUE_AS_DATE)
    private LocalDate valueAsDate;

    public static final String JSON_NAME = "nom";

    public static final String JSON_VALUE_AS_STRING = "valeurCommeChaine";

    public static final String JSON_VALUE_AS_DATE_TIME = "valeurCommeDateHeure";

    public static final String JSON_VALUE_AS_DATE = "valeurCommeDate";
}
