/*
 * Checks that a projection's names serialize as a JSON array under the noms key and read back to
 * an equal set, and the exact string shows that nothing else is written when only names is set.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.Set;

import org.junit.jupiter.api.Test;

class ProjectionDtoTest {

    @Test
    void roundTripsThroughJsonAsNoms() throws Exception {
        ProjectionDto projection = new ProjectionDto();
        projection.setNames(Set.of("code"));
        try (Jsonb jsonb = JsonbBuilder.create()) {
            String json = jsonb.toJson(projection);
            assertEquals("{\"noms\":[\"code\"]}", json);
            assertEquals(projection.getNames(), jsonb.fromJson(json, ProjectionDto.class).getNames());
        }
    }
}
