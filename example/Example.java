/*
 * Builds one instance of each kind of DTO, writes it to JSON with a single Jsonb, prints the text
 * and reads it back into the same type to print the values it recovered. The filter, projection,
 * chart and identifiable cases run one after another and share only the Jsonb instance and the
 * json variable.
 */
import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;
import ci.gouv.dgbf.extension.server.service.api.response.GetChartResponseDto;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Shows each DTO sent as JSON under its French names and read back. */
public class Example {

    /** A caller's own entity. */
    public static class BudgetDto extends AbstractIdentifiableDto {
    }

    public static void main(String[] args) throws Exception {
        // Jsonb is AutoCloseable and its close can throw Exception, which is why main declares
        // that exception.
        try (Jsonb jsonb = JsonbBuilder.create()) {
            // One criterion per value kind: a string, a date-time, a date and an enum constant,
            // each added by name through chained addCriteria calls.
            FilterDto filter = new FilterDto().addCriteria("code", "A1")
                    .addCriteria("from", LocalDateTime.of(2026, 12, 18, 10, 30))
                    .addCriteria("day", LocalDate.of(2026, 1, 31)).addCriteria("weekday", DayOfWeek.MONDAY);
            String json = jsonb.toJson(filter);
            System.out.println(json);
            // Each value is read back through the getter matching its kind, with the enum class
            // passed so the constant can be rebuilt.
            FilterDto read = jsonb.fromJson(json, FilterDto.class);
            System.out.println("code=" + read.getFieldValueAsStringByName("code") + " from="
                    + read.getFieldValueAsDateTimeByName("from") + " day=" + read.getFieldValueAsDateByName("day")
                    + " weekday=" + read.getFieldValueAsEnum("weekday", DayOfWeek.class));

            ProjectionDto projection = new ProjectionDto();
            projection.setNames(Set.of("code"));
            json = jsonb.toJson(projection);
            System.out.println(json + " -> names=" + jsonb.fromJson(json, ProjectionDto.class).getNames());

            GetChartResponseDto chart = new GetChartResponseDto();
            chart.setKeys(List.of("2026"));
            chart.setMap(Map.of("2026", 3));
            json = jsonb.toJson(chart);
            GetChartResponseDto readChart = jsonb.fromJson(json, GetChartResponseDto.class);
            System.out.println(json + " -> keys=" + readChart.getKeys() + " map=" + readChart.getMap());

            // A caller's subclass is enough to carry an identifier, and getIdentifiers on the
            // one-element list read back prints [B7].
            BudgetDto budget = new BudgetDto();
            budget.setIdentifier("B7");
            json = jsonb.toJson(budget);
            System.out.println(json + " -> identifiers="
                    + AbstractIdentifiableDto.getIdentifiers(List.of(jsonb.fromJson(json, BudgetDto.class))));
        }
    }
}
