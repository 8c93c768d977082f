/*
 * Plain holder pairing a search name with an optional row id.
 */
package app.db;

public final class SearchHistory {
    public String name;
    public Long id;

    public SearchHistory(String name, Long id) {
        this.id = id;
        this.name = name;
    }
}
