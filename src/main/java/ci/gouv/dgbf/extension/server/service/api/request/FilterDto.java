/*
 * Builds and queries a request filter made of named criteria, each wrapping a field whose value is
 * set as a string, a date-time or a date. The addCriteria overloads create a criterion, let a
 * callback fill its field, and add it to a set that is created on first use. Lookups search that
 * set by field name and convert the stored value, returning null when the name is missing. FIELD_
 * constants name the Java properties, and JSON_ constants give the keys used in serialized JSON.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterDto {

    @JsonbProperty(JSON_CRITERIAS)
    private Set<CriteriaDto> criterias;

    public FilterDto addCriterias(Set<CriteriaDto> dtos) {
        if (dtos != null) {
            // Because the set is created only on the first add, criterias stays null on a filter
            // that never received criteria, so lookups must check for null.
            if (criterias == null)
                criterias = new HashSet<>();
            criterias.addAll(dtos);
        }
        return this;
    }

    public FilterDto addCriterias(CriteriaDto... dtos) {
        // Copies the array into a set before merging, so duplicate arguments collapse into one
        // entry.
        if (dtos != null)
            addCriterias(new HashSet<>(Arrays.asList(dtos)));
        return this;
    }

    public FilterDto addCriteria(String name, Consumer<FieldDto> function) {
        // A null or blank name adds nothing and leaves the filter unchanged; the callback is not
        // run.
        if (name == null || name.isBlank())
            return this;
        CriteriaDto dto = new CriteriaDto();
        dto.setField(new FieldDto());
        dto.getField().setName(name);
        function.accept(dto.getField());
        addCriterias(dto);
        return this;
    }

    public FilterDto addCriteria(String name, String value) {
        return addCriteria(name, field -> field.setValueAsString(value));
    }

    public FilterDto addCriteria(String name, LocalDateTime value) {
        return addCriteria(name, field -> field.setValueAsDateTime(value));
    }

    public FilterDto addCriteria(String name, LocalDate value) {
        return addCriteria(name, field -> field.setValueAsDate(value));
    }

    public FilterDto addCriteria(String name, Enum<?> value) {
        // A null enum is stored as a null string value instead of being skipped; otherwise the
        // constant's name is stored, so getFieldValueAsEnum can map it back.
        return addCriteria(name, value == null ? null : value.name());
    }

    public CriteriaDto getCriteriaByName(String name) {
        if (name == null || criterias == null)
            return null;
        // Criteria without a field are skipped; because criterias is a hash set, which criterion
        // is returned is not fixed when several share a name.
        return criterias.stream().filter(criteria -> criteria.field != null && name.equals(criteria.field.getName()))
                .findFirst().orElse(null);
    }

    public FieldDto getFieldByName(String name) {
        CriteriaDto criteria = getCriteriaByName(name);
        return criteria == null ? null : criteria.field;
    }

    public <R> R getFieldValue(String name, Function<FieldDto, R> function) {
        FieldDto field = getFieldByName(name);
        return field == null ? null : function.apply(field);
    }

    public String getFieldValueAsStringByName(String name) {
        return getFieldValue(name, FieldDto::getValueAsString);
    }

    public LocalDateTime getFieldValueAsDateTimeByName(String name) {
        return getFieldValue(name, FieldDto::getValueAsDateTime);
    }

    public LocalDate getFieldValueAsDateByName(String name) {
        return getFieldValue(name, FieldDto::getValueAsDate);
    }

    public <T extends Enum<T>> T getFieldValueAsEnum(String name, Class<T> clazz) {
        String string = getFieldValueAsStringByName(name);
        if (string == null)
            return null;
        try {
            // Enum.valueOf needs the exact constant name, so a stored "OPEN" matches a constant
            // OPEN but "open" throws; the failure is logged at SEVERE and null is returned.
            return Enum.valueOf(clazz, string);
        } catch (Exception exception) {
            Logger.getLogger(FilterDto.class.getName()).log(Level.SEVERE, exception.toString());
            return null;
        }
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    public static class CriteriaDto {

        @JsonbProperty(JSON_FIELD)
        private FieldDto field;

        public static final String JSON_FIELD = "champ";
    }

    public static final String FIELD_CRITERIAS = "criterias";

    public static final String JSON_CRITERIAS = "criteres";
}
