// Stand-in for the app's backend API (see ApiServer): the list rules the app relies on. Filters
// (filter[countries][0], filter[language], filter[categories][i], filter[slugs][i], ...), search,
// sort[field]=asc|desc, pages of 10 and the list body {"itemCount":total,"data":[...],"suggestions":[]}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Lists {
    static final int PAGE_SIZE = 10;

    private Lists() { }

    /** The item fields a filter name is checked against (an item holding none of them passes). */
    private static String[] fieldsOf(String filter) {
        return switch (filter) {
            case "country", "countries" -> new String[]{"countries", "country"};
            case "language", "languages" -> new String[]{"languages", "language"};
            case "categories", "category" -> new String[]{"categories", "category"};
            case "supertrust" -> new String[]{"isSupertrust"};
            default -> new String[]{filter};
        };
    }

    /** filter[name] / filter[name][i] values, grouped by name; names in skip are left out. */
    static Map<String, List<String>> filters(Request r, String... skip) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String k : r.params.keySet()) {
            if (!k.startsWith("filter[")) continue;
            String name = k.substring(7, k.indexOf(']') < 0 ? k.length() : k.indexOf(']'));
            if (out.containsKey(name) || List.of(skip).contains(name)) continue;
            List<String> values = new ArrayList<>();
            for (String v : r.list("filter[" + name + "]")) for (String part : v.split(",")) if (!part.isBlank()) values.add(part.trim());
            if (!values.isEmpty()) out.put(name, values);
        }
        return out;
    }

    /** Keeps the items that pass every filter and contain the search text. */
    static List<JsonObject> filter(List<JsonObject> items, Map<String, List<String>> filters, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean ok = search == null || search.isBlank() || contains(item, search);
            for (Map.Entry<String, List<String>> f : filters.entrySet()) ok = ok && passes(item, f.getKey(), f.getValue());
            if (ok) out.add(item);
        }
        return out;
    }

    private static boolean passes(JsonObject item, String filter, List<String> wanted) {
        for (String field : fieldsOf(filter)) {
            JsonElement v = item.get(field);
            if (v == null || v.isJsonNull()) continue;
            for (String have : strings(v)) {
                for (String w : wanted) {
                    // A category filter "a" also takes the sub-categories "a.b".
                    if (have.equalsIgnoreCase(w) || (field.startsWith("categor") && have.toLowerCase(Locale.ROOT).startsWith(w.toLowerCase(Locale.ROOT) + "."))) return true;
                }
            }
            return false;
        }
        return true;
    }

    static List<String> strings(JsonElement v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) out.addAll(strings(e));
        else if (v.isJsonPrimitive()) out.add(v.getAsString());
        return out;
    }

    private static boolean contains(JsonObject item, String search) {
        String s = search.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"title", "name", "description", "question", "answer", "content"}) {
            JsonElement v = item.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(s)) return true;
        }
        return false;
    }

    /** Sorts by the sort[field]=asc|desc parameters (popularity is views, highestAggregateRating the review average). */
    static void sort(List<JsonObject> items, Request r) {
        Comparator<JsonObject> order = null;
        for (String k : r.params.keySet()) {
            if (!k.startsWith("sort[") || !k.endsWith("]")) continue;
            String field = k.substring(5, k.length() - 1);
            String path = switch (field) {
                case "popularity" -> "views";
                case "highestAggregateRating" -> "reviewMeta.average";
                default -> field;
            };
            Comparator<JsonObject> c = Comparator.comparing((Function<JsonObject, JsonElement>) o -> at(o, path), Lists::compare);
            if ("desc".equalsIgnoreCase(r.get(k))) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) items.sort(order);
    }

    private static JsonElement at(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.toString().compareTo(b.toString());
    }

    /** The list body: one page of 10 when a page is asked for, else everything; itemCount is the total. */
    static JsonObject page(List<? extends JsonElement> items, Request r) {
        int page = r.page();
        int from = page == 0 ? 0 : Math.min(items.size(), (page - 1) * PAGE_SIZE);
        int to = page == 0 ? items.size() : Math.min(items.size(), from + PAGE_SIZE);
        JsonObject out = new JsonObject();
        out.addProperty("itemCount", items.size());
        JsonArray data = new JsonArray();
        for (JsonElement e : items.subList(from, to)) data.add(e);
        out.add("data", data);
        out.add("suggestions", new JsonArray());
        return out;
    }
}
