package app.annotation;

import java.lang.annotation.Documented;

/** Marks a type or member meant for the library's own use. */
@Documented
public @interface Internal {
}
