// Stand-in for the app's backend API (see ApiServer): an error answer, status plus {"message": ...}.
package backend;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final JsonObject body;

    ApiError(int status, String message) {
        this(status, message, new JsonObject());
    }

    ApiError(int status, String message, JsonObject body) {
        super(message);
        this.status = status;
        this.body = body;
        if (!body.has("message")) body.addProperty("message", message);
    }
}
