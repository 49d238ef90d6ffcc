package identity;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * An id source that answers with getIdentifier; queryId is the same question.
 */
public interface IdentifierSource extends app.source.IdSource {
    class IdentifierResult extends Result {
        public boolean enabled;
    }

    IdentifierResult getIdentifier(@NonNull Context context);

    @Override
    default Result queryId(@NonNull Context context) {
        return getIdentifier(context);
    }
}
