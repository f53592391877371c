/*
 * Screen that lets a signed-in user invite friends with a referral link. onCreate sets the layout
 * and records whether an ACTION_VIEW intent opened the screen. onStart gets the link session
 * object, identifies the user to it by id and hands it to a ReferralSessionCallback on the overlay
 * helper. shareReferralLink puts the user's id, name and avatar and a set of link properties onto
 * a link builder, then queues a short-link request whose result goes to a
 * ReferralLinkCreateListener. The invite button shows a dialog only while referrerCode is
 * non-empty, and onDestroy clears that code and runs a cleanup task.
 */
package com.jalvivex.Jalvivex.app.more.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalvivex.Jalvivex.R;
import com.jalvivex.Jalvivex.app.MainActivity;

import internal.core.main.app.base.BaseActivity;
import internal.core.main.app.referral.invite.InviteDialogClickListener;
import internal.core.main.app.referral.invite.InviteFriendsCleanupTask;
import internal.core.main.app.referral.invite.ReferralLinkCreateListener;
import internal.core.main.app.referral.invite.ReferralSessionCallback;
import internal.core.main.app.util.DialogHelper;
import internal.core.main.app.util.UserPrefs;

import e.a.a.b_2;
import e.a.b.F;
import e.a.b.I;
import e.a.b.h;
import e.a.b.j;
import e.a.b.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Set once in onCreate from the launching intent; onNewIntent does not update it.
     */
    public boolean launchedByView;
    /**
     * Within this class only onDestroy assigns it, setting it to null; onClickInviteFriends does
     * nothing while it is null or empty.
     */
    public String referrerCode;
    public boolean inviteEnabled = true;

    @Override
    public void onBackPressed(){
        // When this screen is the only activity in its task, MainActivity is started first so that
        // going back opens the app instead of leaving it.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    public void onClickInviteFriends(View view){
        if (referrerCode != null && !referrerCode.isEmpty()) {
            String actionName = "Sent Invite";
            d.e.m.b.a.a_2.b.a(actionName);

            // Both strings are format strings: the title takes the user name, and the message
            // takes the user name and then the referrer code, in that order.
            DialogHelper.showDialog(this, String.format(getString(R.string.MSG_REFERRAL_INVITED_BY_TITLE), UserPrefs.getUserName()),
                    String.format(getString(R.string.MSG_REFERRAL_INVITED_BY_1), UserPrefs.getUserName(), referrerCode),
                    new InviteDialogClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isFinishing is true here only if finish was already called, for instance during
        // super.onCreate, so the layout and overlay are skipped for a closing screen.
        if (isFinishing()){
            return;
        }

        setContentView(R.layout.referral__invite_friends_activity);

        setToolbarTitle(R.string.MSG_MORE_INVITE_FRIENDS);
        Intent intent = getIntent();
        // A missing intent or action gives false instead of an exception.
        launchedByView = intent != null && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW);
        getOverlayHelper().attach(InviteFriendsActivity.this, findViewById(R.id.includedOverlay));
    }

    @Override
    public void onStart() {
        super.onStart();
        Context applicationContext = getApplicationContext();
        e.a.b.f_2 branch = e.a.b.f_2.a(applicationContext, true, null);
        // When no session object is returned, onStart stops here, so neither identification nor
        // the overlay callback is set up.
        if (branch == null){
            return;
        }

        // Identify the signed-in user with the link session
        int userId = UserPrefs.getUserId();
        // A stored id of -1 skips identification entirely.
        if (userId != -1) {
            I identifyRequest = new I(branch.s_3, null, String.valueOf(userId));
            // If identifyRequest.i is false and b(branch.s_3) returns false, the request goes to
            // branch.a; otherwise the requested identity is compared with the current one.
            if (!identifyRequest.i && !identifyRequest.b(branch.s_3)) {
                branch.a(identifyRequest);
            } else {
                boolean sameIdentity = true;
                try {
                    String identity = identifyRequest.a.getString(e.a.b.v.Identity.ic);
                    // A missing identity, one that differs from identifyRequest.c.l(), or a JSON
                    // read failure counts as a different identity, and the callback is then not
                    // invoked.
                    if (identity == null || !identity.equals(identifyRequest.c.l())) {
                        sameIdentity = false;
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    sameIdentity = false;
                }
                if (sameIdentity) {
                    // The callback gets instance.b() from the static instance g, with a null
                    // second argument.
                    e.a.b.f_2 instance = e.a.b.f_2.g;
                    e.a.b.f_2.d_2 callback = identifyRequest.j;
                    if (callback != null) {
                        callback.a(instance.b(), null);
                    }
                }
            }
        }

        // Reached only with a non-null session, after the identification step above.
        getOverlayHelper().setCallback(new ReferralSessionCallback(this, branch));

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent, so launchedByView keeps the value set in onCreate.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        referrerCode = null;
        // The clean layout replaces the screen's views before super.onDestroy, and the cleanup
        // task starts after it.
        setContentView(R.layout.clean);
        super.onDestroy();
        new InviteFriendsCleanupTask(this).execute();
    }

    public final void shareReferralLink() {
        b_2 buo = new b_2();
        // Referrer id, name and avatar go into the content metadata map, which is later copied key
        // by key onto the builder.
        buo.f.w.put("referrerID", String.valueOf(UserPrefs.getUserId()));
        buo.f.w.put("referrerName", UserPrefs.getUserName());
        buo.f.w.put("referrerAvatar", UserPrefs.getUserAvatar());
        e.a.b.b.f_2 linkProperties = new e.a.b.b.f_2();
        linkProperties.g = "app";
        linkProperties.a.add("referral");
        linkProperties.d = "level1";
        linkProperties.b = "referral";
        // This entry in f is copied onto the builder later as a control parameter.
        linkProperties.f.put("$deeplink_path", "discover");

        // Build the short link from the link properties and the object's content
        Context applicationContext = getApplicationContext();
        ReferralLinkCreateListener listener = new ReferralLinkCreateListener(this);
        o linkBuilder = new j(applicationContext);
        // Each property is copied only when it is present (non-null, or positive for the number),
        // so the builder keeps its own value otherwise; tags are added to any list the builder
        // already has, and the list is created on first use.
        if (linkProperties.g() != null) {
            ArrayList<String> tags = linkProperties.g();
            if (linkBuilder.i == null) {
                linkBuilder.i = new ArrayList<>();
            }
            linkBuilder.i.addAll(tags);
        }
        if (linkProperties.d() != null) {
            linkBuilder.c = linkProperties.d();
        }
        if (linkProperties.a() != null) {
            linkBuilder.f = linkProperties.a();
        }
        if (linkProperties.c() != null) {
            linkBuilder.b = linkProperties.c();
        }
        if (linkProperties.f() != null) {
            linkBuilder.d = linkProperties.f();
        }
        if (linkProperties.b() != null) {
            linkBuilder.e_3 = linkProperties.b();
        }
        if (linkProperties.e() > 0) {
            linkBuilder.h = linkProperties.e();
        }
        // Null or empty content fields are skipped.
        if (!TextUtils.isEmpty(buo.c)) {
            linkBuilder.a(e.a.b.v.ContentTitle.ic, buo.c);
        }
        if (!TextUtils.isEmpty(buo.a)) {
            linkBuilder.a(e.a.b.v.CanonicalIdentifier.ic, buo.a);
        }
        if (!TextUtils.isEmpty(buo.b)) {
            linkBuilder.a(e.a.b.v.CanonicalUrl.ic, buo.b);
        }
        // Keywords go into a JSON array that is added only when it holds at least one entry.
        JSONArray keywords = new JSONArray();
        for (String keyword : buo.h) {
            keywords.put(keyword);
        }
        if (keywords.length() > 0) {
            linkBuilder.a(e.a.b.v.ContentKeyWords.ic, keywords);
        }
        if (!TextUtils.isEmpty(buo.d)) {
            linkBuilder.a(e.a.b.v.ContentDesc.ic, buo.d);
        }
        if (!TextUtils.isEmpty(buo.e_3)) {
            linkBuilder.a(e.a.b.v.ContentImgUrl.ic, buo.e_3);
        }
        if (buo.i > 0L) {
            linkBuilder.a(e.a.b.v.ContentExpiryTime.ic, "" + buo.i);
        }
        // Always added, as the string "true" or "false" depending on whether buo.g is PUBLIC.
        linkBuilder.a(e.a.b.v.PublicallyIndexable.ic, "" + (buo.g == b_2.a_2.PUBLIC));
        JSONObject metadata = buo.f.a();
        // A JSON failure ends the copying of the remaining metadata keys but does not stop link
        // creation.
        try {
            Iterator<String> iterator = metadata.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                linkBuilder.a(key, metadata.get(key));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        HashMap<String, String> controlParams = linkProperties.f;
        // Control parameters are passed after the metadata, so a key that appears in both is
        // passed to linkBuilder.a last with the control value.
        for (String key : controlParams.keySet()) {
            linkBuilder.a(key, controlParams.get(key));
        }
        // Without linkBuilder.j no request is sent: the listener is told at once with error code
        // -101 and a warning is logged.
        if (linkBuilder.j != null) {
            // When linkBuilder.a is null, a new JSONObject gets the source key and is passed as
            // the request's params.
            JSONObject params = linkBuilder.a == null ? new JSONObject() : linkBuilder.a;
            try {
                params.put("source", "android");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            F request = new F(linkBuilder.l, linkBuilder.f, linkBuilder.g, linkBuilder.h, linkBuilder.i,
                    linkBuilder.b, linkBuilder.c, linkBuilder.d, linkBuilder.e_3, params, listener, true, linkBuilder.k);
            request.m = false;
            linkBuilder.j.a(request);
        } else {
            listener.a(null, new h("session has not been initialized", -101));
            Log.i("BranchSDK", "Branch Warning: User session has not been initialized");
        }

    }

    @Override
    public String getScreenName() {
        return "Invite Friends";
    }

    @Override
    public String getScreenClassName() {
        // Returned as a literal, so it has to be updated by hand if the class is renamed or moved.
        return "com.jalvivex.Jalvivex.app.more.referral.InviteFriendsActivity";
    }

    @Override
    public void onToolbarBackPressed() {
        // The toolbar back button uses the same task-root handling as the system back button.
        onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
