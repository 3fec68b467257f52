/*
 * Sends requests through UploadModelImpl and ResponseSubscriber and checks which callback each
 * reply reaches. A success arrives both as raw text and as a parsed entity. A server refusal
 * reaches onError with its numeric code, string code and message, and never reaches the raw-text
 * callback. An HTTP 404 reaches onError with the status code, an empty string code, and a message
 * in the language stored in the preferences.
 */
package im.royal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.royal.acperfect.presenter.IPresenterCallback;
import im.royal.acperfect.util.SPUtils;
import im.royal.acroyalwallet.base.BaseEntity;
import im.royal.acroyalwallet.request.ResponseSubscriber;
import im.royal.acroyalwallet.request.UploadModelImpl;
import im.royal.acroyalwallet.wallet.m.UseRoleEntity;

import org.junit.Test;

import java.util.Collections;

/** ResponseSubscriber's rules, through the app's own request layer against the stand-in server. */
public class ResponseSubscriberTest extends AppTestBase {

    /** What a callback heard: the raw text, the entity, or the error. */
    static class Heard<E> implements IPresenterCallback<E> {
        /**
         * Set by OnStringComplete with the raw reply body.
         */
        String text;
        E entity;
        String error;

        @Override
        public void onCompleted(E e) {
            entity = e;
        }

        @Override
        public void onError(int code, String strCode, String message) {
            // Joined as "code|strCode|message", so one string comparison checks all three parts.
            error = code + "|" + strCode + "|" + message;
        }

        @Override
        public void OnStringComplete(String s) {
            text = s;
        }

        /**
         * Raw text alone does not end the wait, because a refusal never sets it. Only the entity
         * or an error counts.
         */
        boolean done() {
            return entity != null || error != null;
        }
    }

    @Test
    public void successRefusalAndHttpErrors() {
        login("alice");
        Heard<UseRoleEntity> role = new Heard<>();
        new UploadModelImpl<UseRoleEntity>().postHeadnoBody("Host/api/Wallet/UserRole", new ResponseSubscriber<>(UseRoleEntity.class, role));
        waitFor(role::done);
        assertEquals("Success", role.entity.code);
        // The seeded account alice is at level 2, parsed from the nested data.info object.
        assertEquals(2, role.entity.data.info.level);
        assertTrue(role.text.contains("\"Success\""));

        Heard<BaseEntity> refused = new Heard<>();
        new UploadModelImpl<BaseEntity>().postnoToken("api/User/VerifyInviter", Collections.singletonMap("userId", "nobody"), new ResponseSubscriber<>(BaseEntity.class, refused));
        waitFor(refused::done);
        // The refusal gives code -1, the server's string code, and its message as-is.
        assertEquals("-1|InviterNotExist|邀请码不存在", refused.error);
        // A refused reply never reaches OnStringComplete.
        assertEquals(null, refused.text);

        Heard<BaseEntity> missing = new Heard<>();
        new UploadModelImpl<BaseEntity>().postnoHeadnoBody("api/No/Such", new ResponseSubscriber<>(BaseEntity.class, missing));
        waitFor(missing::done);
        // HTTP errors carry no string code, so the middle field is empty.
        assertEquals("404||服务器找不到请求的网页", missing.error);

        // The language is read from preferences on each reply, so the next 404 gets its message in
        // English.
        SPUtils.putString(app, "current_languge", "en");
        Heard<BaseEntity> english = new Heard<>();
        new UploadModelImpl<BaseEntity>().postnoHeadnoBody("api/No/Such", new ResponseSubscriber<>(BaseEntity.class, english));
        waitFor(english::done);
        assertEquals("404||The server could not find the requested page", english.error);
    }
}
