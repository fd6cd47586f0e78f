/*
 * Exercises FilterDto as a set of named criteria: building them from each value kind, reading
 * values back by name, a JSON round trip under the French keys, and the inputs that add nothing.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FilterDtoTest {

    static final LocalDateTime DATE_TIME = LocalDateTime.of(2026, 12, 18, 10, 30);
    static final LocalDate DATE = LocalDate.of(2026, 1, 31);

    /**
     * Five distinct names give five criteria, and the last passes a lambda that fills the field
     * itself, so one criterion holds both a string and a date.
     */
    static FilterDto filter() {
        return new FilterDto().addCriteria("code", "A1").addCriteria("from", DATE_TIME).addCriteria("day", DATE)
                .addCriteria("month", Month.MARCH).addCriteria("both", field -> {
                    field.setValueAsString("x");
                    field.setValueAsDate(DATE);
                });
    }

    @Test
    void buildsCriteriaOfEachKind() {
        FilterDto filter = filter();
        assertEquals(5, filter.getCriterias().size());
        assertEquals(DATE, filter.getFieldByName("both").getValueAsDate());
    }

    @Test
    void readsValuesByName() {
        FilterDto filter = filter();
        assertEquals("A1", filter.getFieldValueAsStringByName("code"));
        assertEquals(DATE_TIME, filter.getFieldValueAsDateTimeByName("from"));
        assertEquals(DATE, filter.getFieldValueAsDateByName("day"));
        assertEquals(Month.MARCH, filter.getFieldValueAsEnum("month", Month.class));
        assertNull(filter.getFieldValueAsStringByName("missing"));
        // Reading as an enum yields null when the stored text is not a constant of the class, here
        // A1 for Month, instead of throwing.
        assertNull(filter.getFieldValueAsEnum("code", Month.class));
    }

    @Test
    void roundTripsThroughJsonUnderFrenchNames() throws Exception {
        FilterDto filter = filter();
        try (Jsonb jsonb = JsonbBuilder.create()) {
            String json = jsonb.toJson(filter);
            for (String name : new String[] { "\"criteres\"", "\"champ\"", "\"nom\"", "\"valeurCommeChaine\"",
                    "\"valeurCommeDateHeure\"", "\"valeurCommeDate\"" })
                assertTrue(json.contains(name), json);
            // The parsed criteria must equal the originals as a whole collection, so every typed
            // slot has to survive the trip.
            assertEquals(filter.getCriterias(), jsonb.fromJson(json, FilterDto.class).getCriterias());
        }
    }

    @Test
    void addRules() {
        // A null set, a blank name and a null name are each ignored, and no empty collection is
        // created, so getCriterias stays null.
        FilterDto filter = new FilterDto().addCriterias((Set<FilterDto.CriteriaDto>) null).addCriteria(" ", "v")
                .addCriteria(null, "v");
        assertNull(filter.getCriterias());
        filter.addCriteria("code", "A1").addCriteria("code", "A1").addCriteria("month", (Month) null);
        // The count is two: the repeated code/A1 pair collapses into one, while the month
        // criterion with a null value is still kept.
        assertEquals(2, filter.getCriterias().size());
        assertNull(filter.getFieldValueAsEnum("month", Month.class));
    }
}
