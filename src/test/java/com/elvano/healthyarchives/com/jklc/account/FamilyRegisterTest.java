/*
 * Drives the family registration, ID-card login and password-reset screens under Robolectric
 * against TestBackend, then checks the users records the backend keeps. Each test starts from
 * cardLoginScreen and moves between activities with the Screens helpers click, type and open.
 * Refusals are confirmed with waitForToast, followed by an assertion that waitForNext yields
 * nothing. The small helpers build a valid ID number, look up a user by username, and fill the
 * question and password screens the same way in every flow.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForNext;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.FirstLoginActivity;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.AddFamilyPhoneActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyCompleteInformationActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyGetCodeActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyRegisterActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.SetAnswerQuestionActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.SetPasswordActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "我的家人-注册" flows from the login screen in ID-card mode, and the ID-card login.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRegisterTest {

    /** An ID number with a valid check digit (area 110105, born 1980-01-01, the given sequence). */
    private static String idCard(String seq) {
        // seq must be three digits: the 14-digit prefix plus seq gives the 17 digits the checksum
        // loop reads.
        String body = "11010519800101" + seq;
        // Each of the 17 digits is multiplied by its weight, and the sum modulo 11 picks the check
        // character from the table below.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // Example: idCard('001') sums to 116, and 116 % 11 = 6. Character 6 of the table is '6',
        // giving 110105198001010016.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** The login screen switched to ID-card login. */
    private static Login_Activity cardLoginScreen() {
        TestBackend.server();
        // setup() takes the activity through create, start and resume, so the switch click reaches
        // a live screen.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        click(login, R.id.tv_login_switch);
        return login;
    }

    private static JsonObject user(String name) {
        // Returns null when no record has that username.
        return TestBackend.server().records("users", null).stream()
                .filter(u -> name.equals(u.get("username").getAsString())).findFirst().orElse(null);
    }

    /** Picks the father question in the bottom dialog and types the answer. */
    private static void answer(SetAnswerQuestionActivity question, String answer) {
        click(question, R.id.tv_select_answer);
        // The question picker is a dialog, so its row is clicked through the latest dialog
        // Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_father).performClick();
        type(question, R.id.et_problem_answer, answer);
        click(question, R.id.tv_next);
    }

    private static void setPassword(SetPasswordActivity setPassword, String password) {
        // The same text goes into both fields, so the two entries match.
        type(setPassword, R.id.et_name, password);
        type(setPassword, R.id.et_medical_institution, password);
        click(setPassword, R.id.tv_complete);
    }

    @Test
    public void registersByPhoneWithTheSmsCode() {
        Login_Activity login = cardLoginScreen();
        click(login, R.id.tv_login_register);
        MyFamilyRegisterActivity register = open(login, MyFamilyRegisterActivity.class);
        // The phone number goes into the field with id et_name.
        type(register, R.id.et_name, "13911110601");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        click(register, R.id.tv_next);
        MyFamilyGetCodeActivity getCode = open(register, MyFamilyGetCodeActivity.class);
        click(getCode, R.id.tv_get_code);
        waitForToast("验证码已发送成功,请注意查收");
        // The code is read back from the backend instead of being fixed in the test.
        String code = TestBackend.server().lastCode("13911110601");

        // Picks a code that is surely wrong: 4321 if the real one is 1234, otherwise 1234.
        type(getCode, R.id.et_name, code.equals("1234") ? "4321" : "1234");
        click(getCode, R.id.tv_next);
        waitForToast("验证码错误");
        assertNull(waitForNext(getCode));
        type(getCode, R.id.et_name, code);
        click(getCode, R.id.tv_next);
        SetPasswordActivity setPassword = open(getCode, SetPasswordActivity.class);
        setPassword(setPassword, "fam601");
        MyFamilyCompleteInformationActivity complete = open(setPassword, MyFamilyCompleteInformationActivity.class);
        // The user already exists once the password is set, before the profile is completed.
        assertTrue(user("13911110601") != null);

        // 完善资料
        click(complete, R.id.login_btn1);
        // The nickname is checked before the birthday, so each missing field is refused in turn.
        waitForToast("请输入昵称");
        type(complete, R.id.user_nickname, "小芳");
        click(complete, R.id.login_btn1);
        waitForToast("请选择出生日期");
        // Choosing 女 here is what the later assertion of sex '2' checks.
        click(complete, R.id.tv_girl);
        // what the date picker writes back
        ((TextView) complete.findViewById(R.id.tv_birthday)).setText("1990-05-06");
        click(complete, R.id.login_btn1);
        open(complete, AddFamilyPhoneActivity.class);
        JsonObject user = user("13911110601");
        assertEquals("小芳", user.get("nick_name").getAsString());
        assertEquals("1990-05-06", user.get("birthday").getAsString());
        assertEquals("2", user.get("sex").getAsString());
    }

    @Test
    public void completingTheProfileAfterRegisteringKeepsTheFamilyDoctor() {
        Login_Activity login = cardLoginScreen();
        click(login, R.id.tv_login_register);
        MyFamilyRegisterActivity register = open(login, MyFamilyRegisterActivity.class);
        type(register, R.id.et_name, "13660440004");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        click(register, R.id.tv_next);
        MyFamilyGetCodeActivity getCode = open(register, MyFamilyGetCodeActivity.class);
        click(getCode, R.id.tv_get_code);
        waitForToast("验证码已发送成功,请注意查收");
        type(getCode, R.id.et_name, TestBackend.server().lastCode("13660440004"));
        click(getCode, R.id.tv_next);
        SetPasswordActivity setPassword = open(getCode, SetPasswordActivity.class);
        setPassword(setPassword, "fam440");
        MyFamilyCompleteInformationActivity complete = open(setPassword, MyFamilyCompleteInformationActivity.class);
        // Sex is not picked here; this test checks only the doctor fields.
        type(complete, R.id.user_nickname, "小芳");
        ((TextView) complete.findViewById(R.id.tv_birthday)).setText("1990-05-06");
        type(complete, R.id.doctor_name, "王医生");
        type(complete, R.id.doctor_phone_number, "13800138000");
        click(complete, R.id.login_btn1);
        open(complete, AddFamilyPhoneActivity.class);
        JsonObject user = user("13660440004");
        assertEquals("王医生", user.get("doctor_name").getAsString());
        assertEquals("13800138000", user.get("doctor_phone").getAsString());
    }

    @Test
    public void registersByIdCardLogsInWithItAndResetsItsPassword() {
        // Sequence 001 here and 002 in the refusal test keep the two ID numbers different in the
        // backend.
        String card = idCard("001");
        Login_Activity login = cardLoginScreen();
        click(login, R.id.tv_login_register);
        MyFamilyRegisterActivity register = open(login, MyFamilyRegisterActivity.class);
        click(register, R.id.tv_card);
        type(register, R.id.et_card_count, card);
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        click(register, R.id.tv_next);
        SetAnswerQuestionActivity question = open(register, SetAnswerQuestionActivity.class);
        answer(question, "张三");
        SetPasswordActivity setPassword = open(question, SetPasswordActivity.class);
        setPassword(setPassword, "card001");
        open(setPassword, MyFamilyCompleteInformationActivity.class);
        // mb_type '1' is the value the backend records for a registration made by ID card.
        assertEquals("1", user(card).get("mb_type").getAsString());

        // 身份证号登录
        Login_Activity cardLogin = cardLoginScreen();
        type(cardLogin, R.id.et_login_account, card);
        type(cardLogin, R.id.et_login_password, "card001");
        click(cardLogin, R.id.tv_login);
        open(cardLogin, FirstLoginActivity.class);

        // 忘记密码:密保答案错误,再答对后重置
        Login_Activity forget = cardLoginScreen();
        click(forget, R.id.tv_login_forget);
        MyFamilyRegisterActivity reset = open(forget, MyFamilyRegisterActivity.class);
        type(reset, R.id.et_card_count, card);
        click(reset, R.id.tv_next);
        SetAnswerQuestionActivity resetQuestion = open(reset, SetAnswerQuestionActivity.class);
        // The wrong answer is not rejected on this screen; the refusal comes only after the new
        // password is submitted.
        answer(resetQuestion, "李四");
        SetPasswordActivity wrongAnswer = open(resetQuestion, SetPasswordActivity.class);
        setPassword(wrongAnswer, "card002");
        waitForToast("密保答案错误");
        assertNull(waitForNext(wrongAnswer));

        // A fresh question screen is built from the same intent, so it carries the same extras as
        // the first attempt.
        SetAnswerQuestionActivity again = Robolectric.buildActivity(SetAnswerQuestionActivity.class,
                resetQuestion.getIntent()).setup().get();
        answer(again, "张三");
        SetPasswordActivity resetPassword = open(again, SetPasswordActivity.class);
        setPassword(resetPassword, "card002");
        // 重置后回到登录页,用新密码登录
        Login_Activity relogin = open(resetPassword, Login_Activity.class);
        // The login screen opened after the reset is switched to ID-card login the same way
        // cardLoginScreen does.
        click(relogin, R.id.tv_login_switch);
        type(relogin, R.id.et_login_account, card);
        type(relogin, R.id.et_login_password, "card002");
        click(relogin, R.id.tv_login);
        open(relogin, FirstLoginActivity.class);
    }

    @Test
    public void badIdCardMissingAgreementAndLongAnswerAreRefused() {
        Login_Activity login = cardLoginScreen();
        click(login, R.id.tv_login_register);
        MyFamilyRegisterActivity register = open(login, MyFamilyRegisterActivity.class);
        click(register, R.id.tv_card);
        // With the card field still empty, the first refusal is for the missing number.
        click(register, R.id.tv_next);
        waitForToast("请输入身份证号");
        String card = idCard("002");
        // Replaces only the check character: idCard('002') ends in '4', so it becomes '1' and the
        // checksum no longer matches.
        type(register, R.id.et_card_count, card.substring(0, 17) + (card.charAt(17) == '1' ? "2" : "1"));
        click(register, R.id.tv_next);
        waitForToast("身份证格式错误");
        // With a valid number entered, the only remaining refusal is the unchecked agreement.
        type(register, R.id.et_card_count, card);
        click(register, R.id.tv_next);
        waitForToast("请阅读《健康里程用户服务协议》,并勾选");
        assertNull(waitForNext(register));

        // Built directly with the cardNumber extra, skipping the register screen that the
        // agreement blocked.
        SetAnswerQuestionActivity question = Robolectric.buildActivity(SetAnswerQuestionActivity.class,
                new android.content.Intent().putExtra("cardNumber", card)).setup().get();
        click(question, R.id.tv_next);
        waitForToast("请选择密保问题");
        // The answer has five characters, one over the four-character limit the toast names.
        answer(question, "欧阳小明明");
        waitForToast("输入答案长度不能大于4位");
        assertNull(waitForNext(question));
    }
}
