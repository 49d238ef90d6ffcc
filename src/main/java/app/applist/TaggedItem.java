package app.applist;

public class TaggedItem {

    public int count;

    public String key;
    public String value;

    public TaggedItem(String key, int count, String value) {
        this.key = key;
        this.count = count;
        this.value = value;
    }
}
