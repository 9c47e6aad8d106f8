package consent;

/** Stand-in for UMP's description of an available form: the page to load. */
public final class FormSpec {
    public final String baseUrl;
    public final String html;

    public FormSpec(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
