/*
 * Drives the login activity through Robolectric in each of its modes (code login, password login,
 * register, forgotten password, third-party binding), then the set-password and account-deletion
 * screens. Each test checks its effects in four places: the backend's "users" and "sms" lists, the
 * app-wide user, MMKV and the cookie jar. The private helpers build each screen from an Intent
 * carrying a "type" extra and type into or tap views by id. After every tap they idle the main
 * looper, so posted work and dialogs settle before the next assertion. Codes are read back from
 * the last entry in the backend's "sms" list rather than fixed, and the last test checks
 * PhoneUtil's phone and password patterns directly.
 */
package com.belbevik.component_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.AppTest;
import com.belbevik.component_users.MeFragment;
import com.belbevik.component_users.adapter.MyConfigAdapter;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.util.PhoneUtil;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.stub.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.HttpUrl;

/** L1-L8: the login screens against the backend stand-in, then the rules they rest on. */
public class LoginTest extends AppTest {
    /**
     * Eleven digits starting with 1, which checkMobile accepts; used as the login name here and as
     * the key that seedUser and stored() match on.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void codeLoginNeedsTheAgreementAndTheRightCodeThenAsksForAPassword() {
        LoginAty login = open(LoginType.PHONE_LOGIN);
        type(login, R.id.txt_username, PHONE);
        enterCode(login);
        String code = text(login, R.id.txt_code);
        // This dialog, from the code request, is the reference: a login tap before the agreement
        // that showed any new dialog would change getLatestDialog and fail the assertSame below.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        tap(login, R.id.bt_login);
        assertSame("nothing is sent without the agreement", codeDialog, ShadowDialog.getLatestDialog());
        tap(login, R.id.check_agree);
        // A code that differs from the one sent; refused() then checks that the screen stays open
        // and no user is set.
        type(login, R.id.txt_code, "000000");
        refused(login);

        type(login, R.id.txt_code, code);
        tap(login, R.id.bt_login);
        assertEquals(SetPasswdAty.class.getName(), next().getComponent().getClassName());
        assertEquals(PHONE, user().getPhone());
        // Code login also stores the phone under the MMKV key "username", which accountDeletion
        // expects to be removed again.
        assertEquals(PHONE, MMKV.defaultMMKV().decodeString("username"));
        // The label still shows the countdown's start value of 60 seconds, because tap() idles the
        // looper without moving the clock.
        assertEquals("重新发送(60s)", text(login, R.id.txt_get_code));
        // Advancing 61 seconds, one past the countdown, lets it run out and re-enable the get-code
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.findViewById(R.id.txt_get_code).isEnabled());
    }

    /**
     * Uses the seeded user with id 7 and password "secret1": the wrong password is refused, the
     * right one finishes the screen and sets the app user.
     */
    @Test
    public void passwordLoginRefusesAWrongPassword() {
        seedUser();
        LoginAty login = open(LoginType.PASSWD_LOGIN);
        type(login, R.id.txt_username, PHONE);
        type(login, R.id.txt_passwd, "wrong12");
        tap(login, R.id.check_agree);
        refused(login);
        type(login, R.id.txt_passwd, "secret1");
        tap(login, R.id.bt_login);
        // Polled because the login reply arrives asynchronously; both the finish and the user must
        // be in place.
        await(() -> login.isFinishing() && user() != null);
        assertEquals(7, user().getId());
        // Unlike code login, a password login starts no SetPasswdAty or any other screen.
        assertNull(started());
        assertFalse("a later screen gets no earlier result", open(LoginType.PHONE_LOGIN).isFinishing());
    }

    /**
     * Hosts the me tab first, then stacks the password screen on the phone screen and logs in on
     * the top one. The lower screen must finish when it returns to the foreground, and the tab's
     * first row must show the seeded nickname.
     */
    @Test
    public void aLoginClosesTheLoginScreensUnderItAndTheMeTabShowsTheUser() {
        seedUser();
        MeFragment me = host(new MeFragment());
        ActivityController<LoginAty> phone = Robolectric.buildActivity(LoginAty.class).setup();
        tap(phone.get(), R.id.bt_passwd_login);
        // Pausing and stopping mimics the phone screen being covered, so its finish can only be
        // checked after restart and resume below.
        phone.pause().stop();
        // Built from the intent the phone screen actually started, so it keeps the extras that
        // screen put there.
        LoginAty passwd = open(LoginAty.class, started());
        type(passwd, R.id.txt_username, PHONE);
        type(passwd, R.id.txt_passwd, "secret1");
        tap(passwd, R.id.check_agree);
        tap(passwd, R.id.bt_login);
        await(passwd::isFinishing);
        phone.restart().resume();
        assertTrue(phone.get().isFinishing());
        RecyclerView rows = me.requireView().findViewById(com.belbevik.component_users.R.id.recyclerView);
        // The first adapter row's title becomes the user's nickname once the login reaches the
        // hosted fragment; polled since that delivery is asynchronous.
        await(() -> "林林".equals(((MyConfigAdapter) rows.getAdapter()).getItem(0).getTitle()));
    }

    /**
     * Opens register from the phone login screen; submitting phone, code and password finishes it,
     * stores the password on the backend record and finishes the login screen under it too.
     */
    @Test
    public void register() {
        LoginAty login = open(LoginType.PHONE_LOGIN);
        tap(login, R.id.bt_register);
        LoginAty register = open(LoginAty.class, started());
        assertEquals("注册", text(register, R.id.txt_login_title));
        type(register, R.id.txt_username, PHONE);
        enterCode(register);
        type(register, R.id.txt_passwd, "secret1");
        tap(register, R.id.check_agree);
        tap(register, R.id.bt_login);
        await(register::isFinishing);
        assertEquals("secret1", stored().get("password").getAsString());
        assertTrue("and the screen it was opened on", login.isFinishing());
    }

    /**
     * The find screen resets the stored password, finishes, and starts one new password-login
     * screen that carries the phone, while the first password screen stays open.
     */
    @Test
    public void forgotPasswordReopensPasswordLoginOnce() {
        seedUser();
        LoginAty login = open(LoginType.PASSWD_LOGIN);
        tap(login, R.id.txt_forget_passwd);
        LoginAty find = open(LoginAty.class, started());
        type(find, R.id.txt_username, PHONE);
        enterCode(find);
        type(find, R.id.txt_passwd, "secret2");
        tap(find, R.id.bt_login);
        // The one intent the find screen starts; its "type" extra must be PASSWD_LOGIN.
        Intent again = next();
        assertEquals("secret2", stored().get("password").getAsString());
        assertEquals(LoginType.PASSWD_LOGIN, again.getSerializableExtra("type"));
        LoginAty passwd = open(LoginAty.class, again);
        assertEquals(PHONE, text(passwd, R.id.txt_username));
        assertTrue(find.isFinishing());
        assertFalse(passwd.isFinishing() || login.isFinishing());
        // Nothing further was started, so the password-login screen is reopened exactly once.
        assertNull(started());
    }

    /**
     * Tapping a third-party icon starts a bind screen carrying that account's nickname. Binding a
     * phone with a code logs in with that nickname and goes on to SetPasswdAty, and the first
     * login screen stays open.
     */
    @Test
    public void thirdPartyLoginBindsAPhone() {
        LoginAty login = open(LoginType.PHONE_LOGIN);
        // The other third-party icon is also visible in phone-login mode.
        assertEquals(View.VISIBLE, login.findViewById(R.id.img_douyin).getVisibility());
        tap(login, R.id.img_wx);
        Intent bindIntent = next();
        assertEquals("Wechat", bindIntent.getStringExtra("nickname"));
        LoginAty bind = open(LoginAty.class, bindIntent);
        assertEquals("绑定手机号", text(bind, R.id.txt_login_title));
        assertNull("no screen opens another", started());
        type(bind, R.id.txt_username, PHONE);
        enterCode(bind);
        tap(bind, R.id.check_agree);
        tap(bind, R.id.bt_login);
        assertEquals(SetPasswdAty.class.getName(), next().getComponent().getClassName());
        assertEquals(PHONE, user().getPhone());
        assertEquals("Wechat", user().getNickname());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksPasswordToggleAndClearButtons() {
        // Registers the web-page route before the link is clicked, so the click has a route to
        // start.
        pageOutside("/news/WebAty");
        LoginAty login = open(LoginType.PASSWD_LOGIN);
        TextView protocol = login.findViewById(R.id.txt_protocol);
        Spanned links = (Spanned) protocol.getText();
        // Index 1 is the second clickable span in the protocol text; the assertions below show it
        // opens the privacy-policy page with a JSON "param".
        links.getSpans(0, links.length(), ClickableSpan.class)[1].onClick(protocol);
        JsonObject page = JsonParser.parseString(started().getStringExtra("param")).getAsJsonObject();
        assertEquals("隐私政策", page.get("title").getAsString());
        assertEquals(login.getString(R.string.privacy_policy_url), page.get("url").getAsString());

        TextView passwd = login.findViewById(R.id.txt_passwd);
        assertTrue(passwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The show box swaps the password transformation out, so the text is shown plain.
        tap(login, R.id.chk_passwd_show);
        assertFalse(passwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.txt_username, PHONE);
        type(login, R.id.txt_code, "1");
        // Both clear icons empty their fields, and the username icon hides itself (GONE) once its
        // field is empty.
        tap(login, R.id.img_username_clear);
        tap(login, R.id.img_code_clear);
        assertEquals("", text(login, R.id.txt_username) + text(login, R.id.txt_code));
        assertEquals(View.GONE, login.findViewById(R.id.img_username_clear).getVisibility());
    }

    @Test
    public void setPasswordNeedsTheAgreementThenOpensMain() {
        // The started component is asserted to be android.app.Activity, so the main route leads to
        // that plain class here.
        pageOutside("/sd/component/main/MainAty");
        codeLogin();
        SetPasswdAty set = open(SetPasswdAty.class, next());
        type(set, R.id.txt_passwd, "secret1");
        tap(set, R.id.bt_ensure);
        // The ensure tap above, made before the agreement, must start nothing, or the single-start
        // check below would fail.
        tap(set, R.id.check_agree);
        tap(set, R.id.bt_ensure);
        assertEquals(Activity.class.getName(), next().getComponent().getClassName());
        assertEquals("secret1", stored().get("password").getAsString());
        assertNull("asked once, answered once", started());
        // The skip link opens main as well, without setting a password.
        tap(set, R.id.txt_jump);
        assertEquals(Activity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * After a code login, LogoutAty requests a code and confirms; this clears the app user, the
     * backend record, the MMKV username and the cookies for API_CORE.
     */
    @Test
    public void accountDeletion() {
        codeLogin();
        LogoutAty logout = Robolectric.buildActivity(LogoutAty.class).setup().get();
        enterCode(logout);
        tap(logout, R.id.bt_ensure);
        // Waits for both the finish and the app-level user going null, since the deletion reply
        // lands asynchronously.
        await(() -> logout.isFinishing() && appUser().userLiveData.getValue() == null);
        assertNull(user());
        assertNull(stored());
        assertNull(MMKV.defaultMMKV().decodeString("username"));
        assertTrue(BaseApi.COOKIE_JAR.loadForRequest(HttpUrl.get(ApiConstance.API_CORE)).isEmpty());
    }

    /**
     * A successful code reply whose "msg" is empty must still count as sent, so the get-code view
     * disables as its countdown starts.
     */
    @Test
    public void aDeletionCodeSentWithAnEmptyMessageStartsTheCountdown() {
        codeLogin();
        // Replaces the handler for this path: Backend.ok wraps the data object and "msg" is then
        // overwritten with "".
        backend.route("/member/remove_phonecode", r -> {
            JsonObject sent = Backend.ok(JsonParser.parseString("{key:'k1'}"));
            sent.addProperty("msg", "");
            return sent;
        });
        LogoutAty logout = Robolectric.buildActivity(LogoutAty.class).setup().get();
        tap(logout, R.id.txt_get_code);
        await(() -> !logout.findViewById(R.id.txt_get_code).isEnabled());
    }

    @Test
    public void phoneAndPasswordRules() {
        // Phones need 11 digits starting with 1 (10 digits, a leading 2 and empty all fail);
        // "abc12#" passes at six characters, while five, seventeen and a space are refused.
        assertTrue(PhoneUtil.checkMobile(PHONE) && PhoneUtil.checkPass("abc12#"));
        assertFalse(PhoneUtil.checkMobile("1380000000") || PhoneUtil.checkMobile("23800000001") || PhoneUtil.checkMobile(""));
        assertFalse(PhoneUtil.checkPass("abc12") || PhoneUtil.checkPass("abcdefghij1234567") || PhoneUtil.checkPass("abc 123"));
    }

    /**
     * Taps login and waits for the dialog that attempt showed to close, then checks the screen
     * stayed open and no user was set.
     */
    private void refused(LoginAty screen) {
        tap(screen, R.id.bt_login);
        // Taken right after the tap, so it is the dialog of this login attempt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> !dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(user());
    }

    /**
     * A full code login with the agreement ticked; it returns once the app-level user is set and
     * leaves the SetPasswdAty intent for the caller's next().
     */
    private LoginAty codeLogin() {
        LoginAty login = open(LoginType.PHONE_LOGIN);
        type(login, R.id.txt_username, PHONE);
        enterCode(login);
        tap(login, R.id.check_agree);
        tap(login, R.id.bt_login);
        await(() -> appUser().userLiveData.getValue() != null);
        return login;
    }

    /** Asks the screen for a code and types the one the SMS log got. */
    private void enterCode(Activity screen) {
        tap(screen, R.id.txt_get_code);
        // The view disables when the request went through and the countdown began, so only then is
        // the SMS log read.
        await(() -> !screen.findViewById(R.id.txt_get_code).isEnabled());
        JsonArray sms = backend.list("sms");
        // The last "sms" entry is the newest code, so repeated requests always type the current
        // one.
        type(screen, R.id.txt_code, sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString());
    }

    /**
     * Adds user id 7 with PHONE, password "secret1" and a nickname; the password-login tests sign
     * in with it.
     */
    private void seedUser() {
        backend.list("users").add(JsonParser.parseString("{id:7,phone:'" + PHONE + "',password:'secret1',nickname:'林林'}"));
    }

    /**
     * Returns the backend record whose phone is PHONE, or null when none matches, as after account
     * deletion.
     */
    private JsonObject stored() {
        for (JsonElement user : backend.list("users")) {
            if (PHONE.equals(user.getAsJsonObject().get("phone").getAsString())) return user.getAsJsonObject();
        }
        return null;
    }

    private static UserEntity user() {
        return BaseApp.getInstance().getUserEntity();
    }

    private static AppUserViewModel appUser() {
        return BaseVMProvider.getAppVM(AppUserViewModel.class);
    }

    private static LoginAty open(LoginType type) {
        return open(LoginAty.class, new Intent().putExtra("type", type));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the views exist and are ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        // Idling the main looper runs whatever the click posted, so the caller sees its effects;
        // the clock does not move, which is why countdowns need idleFor.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
