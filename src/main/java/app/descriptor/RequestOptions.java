package app.descriptor;

/** What a request is for, which decides the parameters it carries. */
public enum RequestOptions {
    DEFAULT,
    EXTENDED,
    SERVICE
}
