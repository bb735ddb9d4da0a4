/*
 * Exercises JsonBean over HTTP against TestBackend. One test walks check code, register and login,
 * then saves a family history and reads it back through the string listener. The other checks that
 * server error codes come back as a ResultObject with result false and the message in obj. Each
 * result is asserted as soon as its call returns, so these calls must finish before returning.
 */
package com.elvano.healthyarchives.com.jklc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.utils.MD51;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JsonBean and JsonRequest over real HTTP to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JsonBeanRoundTripTest {

    @Test
    public void codeRegisterLoginSaveAndReadBack() {
        // Called only for its effect, before any request is made.
        TestBackend.server();
        ResultObject sent = (ResultObject) new JsonBean().SendCheckCode("13900000401", "0");
        assertTrue(sent.result);
        // The code is read from the server's own record of what it sent to that phone.
        String code = TestBackend.server().lastCode("13900000401");
        assertNotNull(code);

        ResultObject registered = (ResultObject) new JsonBean().Register("13900000401", MD51.getMD51("net401"), code);
        // The failure message is the server's reply, so a refused registration shows why.
        assertTrue(String.valueOf(registered.obj), registered.result);
        ResultObject login = (ResultObject) new JsonBean().Login("13900000401", MD51.getMD51("net401"));
        assertTrue(login.result);
        Regiester account = (Regiester) login.obj;
        assertEquals("13900000401", account.getUser().getUsername());
        // Login must issue a new access token, not reuse the one from registration.
        assertFalse(account.getAccessToken().equals(((Regiester) registered.obj).getAccessToken()));

        Accounts.registerAndLogIn("13900000402", "net402");
        FamilyHistory family = new FamilyHistory();
        family.setFather_family_history("高血压");
        family.setMother_family_history("糖尿病");
        new JsonBean().saveFamilyHistory(family);
        // A one-element array lets the anonymous listener store a result the test can read
        // afterwards.
        String[] read = new String[1];
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                read[0] = result;
            }

            @Override
            public void isFailure(String result) {
            }
        });
        // read[0] must hold both saved names, which shows the save and the read act on the same
        // logged-in user.
        jsonBean.getIllHistoryInfo(7);
        assertNotNull(read[0]);
        assertTrue(read[0], read[0].contains("高血压") && read[0].contains("糖尿病"));
    }

    @Test
    public void nonZeroErrorCodeComesBackAsAFailedResult() {
        // The account exists, so the refusal below is only about the wrong password.
        Accounts.register("13900000403", "net403");
        ResultObject wrong = (ResultObject) new JsonBean().Login("13900000403", MD51.getMD51("other"));
        assertFalse(wrong.result);
        assertTrue(wrong.ErrorCode != 0);
        assertEquals("密码错误", wrong.obj);

        // No code was ever sent to this phone, so any code is refused and no account is created.
        // That is why the login after it fails too.
        ResultObject badCode = (ResultObject) new JsonBean().Register("13900000404", MD51.getMD51("net404"), "0000");
        assertFalse(badCode.result);
        assertEquals("验证码错误", badCode.obj);
        ResultObject noUser = (ResultObject) new JsonBean().Login("13900000404", MD51.getMD51("net404"));
        assertFalse(noUser.result);
        assertNull(TestBackend.server().lastCode("13900000404"));
    }
}
