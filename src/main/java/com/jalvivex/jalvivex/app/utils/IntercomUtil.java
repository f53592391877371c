/*
 * Reads the current Intercom user's id by reflection: first the client's declared userIdentity
 * field, then that object's intercomId field. Any throwable along the way, such as a missing
 * field, a null identity or a failed cast, is wrapped, logged through CrashlyticsUtil and turned
 * into a null result.
 */
package com.jalvivex.jalvivex.app.utils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.UserIdentity;

import java.lang.reflect.Field;

public class IntercomUtil
{

    public static final String USER_IDENTITY_FIELD = "userIdentity";
    public static final String INTERCOM_ID_FIELD = "intercomId";

    public static String getIntercomId()
    {
        Intercom intercom = Intercom.client();
        String intercomId;

        try
        {
            Field clientObjectUserIdentityField = intercom.getClass()
                                                          .getDeclaredField(USER_IDENTITY_FIELD);
            // getDeclaredField also finds non-public fields, and setAccessible lets get() read
            // them.
            clientObjectUserIdentityField.setAccessible(true);
            UserIdentity userIdentity = (UserIdentity) clientObjectUserIdentityField.get(intercom);

            Field clientObjectIdentityField = userIdentity.getClass()
                                                          .getDeclaredField(INTERCOM_ID_FIELD);
            clientObjectIdentityField.setAccessible(true);

            intercomId = (String) clientObjectIdentityField.get(userIdentity);
        }
        catch(Throwable e)
        {
            Throwable exception = new Throwable("Could not get intercom ID of current user", e);
            CrashlyticsUtil.logException(exception);
            return null;
        }

        return intercomId;
    }
}
