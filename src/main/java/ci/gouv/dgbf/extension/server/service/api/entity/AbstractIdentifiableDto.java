/*
 * Base type for transfer objects that carry a string identifier, serialized under the JSON key in
 * JSON_IDENTIFIER, with static helpers that read identifiers without failing on null input.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode
public abstract class AbstractIdentifiableDto {

    @JsonbProperty(JSON_IDENTIFIER)
    private String identifier;

    /**
     * Returns an empty string instead of null when no object is given, but an object whose
     * identifier is unset still yields null.
     */
    public static String getIdentifier(AbstractIdentifiableDto identifiable) {
        return identifiable == null ? "" : identifiable.getIdentifier();
    }

    public static List<String> getIdentifiers(List<? extends AbstractIdentifiableDto> identifiables) {
        // Drops null and blank identifiers, so the result can be shorter than the input; a null
        // list gives an empty unmodifiable list.
        return identifiables == null ? Collections.emptyList()
                : identifiables.stream().map(identifiable -> identifiable.getIdentifier())
                        .filter(Objects::nonNull).filter(identifier -> !identifier.isBlank())
                        .toList();
    }

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String JSON_IDENTIFIER = "identifiant";

}
