/*
 * Checks that an identifiable subclass serializes to a lone identifiant key and compares equal by
 * identifier, and fixes how the static identifier helpers treat null and blank input.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractIdentifiableDtoTest {

    public static class ThingDto extends AbstractIdentifiableDto {
    }

    static ThingDto thing(String identifier) {
        ThingDto thing = new ThingDto();
        thing.setIdentifier(identifier);
        return thing;
    }

    @Test
    void subclassTravelsAsIdentifiantAndEqualsByIdentifier() throws Exception {
        try (Jsonb jsonb = JsonbBuilder.create()) {
            String json = jsonb.toJson(thing("7"));
            assertEquals("{\"identifiant\":\"7\"}", json);
            assertEquals(thing("7"), jsonb.fromJson(json, ThingDto.class));
        }
    }

    @Test
    void staticHelpers() {
        // A null object yields an empty string, while an object whose identifier is null yields
        // null, so callers must handle both results.
        assertEquals("", AbstractIdentifiableDto.getIdentifier(null));
        assertNull(AbstractIdentifiableDto.getIdentifier(thing(null)));
        assertEquals(List.of(), AbstractIdentifiableDto.getIdentifiers(null));
        // Null and blank identifiers are dropped and order is kept, so 1, null, blank, 2 gives [1,
        // 2].
        assertEquals(List.of("1", "2"),
                AbstractIdentifiableDto.getIdentifiers(Arrays.asList(thing("1"), thing(null), thing(" "), thing("2"))));
    }
}
