/*
 * Round-trips a chart response holding a key list and a map, and expects the French keys cles and
 * carte in the JSON and equal contents after reading.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GetChartResponseDtoTest {

    @Test
    void roundTripsThroughJsonAsClesAndCarte() throws Exception {
        GetChartResponseDto chart = new GetChartResponseDto();
        chart.setKeys(List.of("a"));
        chart.setMap(Map.of("a", 3));
        try (Jsonb jsonb = JsonbBuilder.create()) {
            String json = jsonb.toJson(chart);
            // The exact-string match also fixes property order, with carte before cles, so any
            // change to ordering fails here.
            assertEquals("{\"carte\":{\"a\":3},\"cles\":[\"a\"]}", json);
            GetChartResponseDto read = jsonb.fromJson(json, GetChartResponseDto.class);
            assertEquals(chart.getKeys(), read.getKeys());
            assertEquals(chart.getMap(), read.getMap());
        }
    }
}
