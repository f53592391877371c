// Stand-in for io.intercom.android.sdk.UserAttributes (intercom-sdk 14.x): the standard and custom
// user attributes the app sends, built with its Builder.
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAttributes {

    private final Map<String, Object> attributes;

    private UserAttributes(Builder builder) {
        Map<String, Object> all = new LinkedHashMap<>(builder.attributes);
        if (!builder.customAttributes.isEmpty()) {
            all.put("custom_attributes", Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes)));
        }
        attributes = Collections.unmodifiableMap(all);
    }

    /** Standard attributes by name, custom ones in a map under "custom_attributes". */
    public Map<String, Object> toMap() {
        return attributes;
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            customAttributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
