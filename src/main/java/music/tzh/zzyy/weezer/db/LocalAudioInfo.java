/*
 * Mutable record pairing a string Id and a name with a deletion flag; the flag's accessors use the
 * IsDelete spelling.
 */
package music.tzh.zzyy.weezer.db;

public class LocalAudioInfo {

    /**
     * The field name is capitalized; getId and setId read and write it.
     */
    public String Id;
    public String name;
    public boolean isDelete;

    public LocalAudioInfo() {

    }

    public LocalAudioInfo(String idString, String nameString, boolean isDeleteBool) {
        this.Id = idString;
        this.name = nameString;
        this.isDelete = isDeleteBool;
    }

    public String getId() {
        return Id;
    }

    /**
     * Returns the stored flag; it is false on an instance built with the no-arg constructor.
     */
    public boolean getIsDelete() {
        return isDelete;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public void setName(String name) {
        this.name = name;
    }

}
