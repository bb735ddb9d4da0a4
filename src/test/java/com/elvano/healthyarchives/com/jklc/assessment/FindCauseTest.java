/*
 * Drives the find-the-cause self-tests: from the cause list into a day of tests, through a quiz's
 * question pager, to the result screen and the comparison with an earlier test. The helpers do the
 * pager work. page() finds the built page of the current item through each holder's private
 * position field. answer() answers yes and then no while stepping with next. started() polls for
 * the screen an activity starts after a server answer. Results are checked on screen and in the
 * backend's newTest records for the logged-in user.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ComparedActivity;
import com.elvano.healthyarchives.com.jklc.activity.FindCauseActivity;
import com.elvano.healthyarchives.com.jklc.activity.GreenTest1Activity;
import com.elvano.healthyarchives.com.jklc.activity.NewConstructionCauseActivity;
import com.elvano.healthyarchives.com.jklc.activity.PutIntoPracticeActivity;
import com.elvano.healthyarchives.com.jklc.activity.TestResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.ToTestActivity;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

/** The find-the-cause self-tests. */
@RunWith(RobolectricTestRunner.class)
public class FindCauseTest {

    /** The screen the activity starts, waiting for it when a server answer starts it. */
    private static Intent started(Activity activity) {
        // A one-element array lets the polling lambda keep the intent it finds.
        // getNextStartedActivity removes an intent from the queue when it returns it, so the found
        // value has to be kept and cannot be asked for again.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The built page the question pager shows. */
    static View page(ViewPager vp) {
        // The pager keeps the neighbours of the current page built as well. Each child is
        // therefore checked: it must have content, and its private position field must equal the
        // current item.
        for (int i = 0; i < vp.getChildCount(); i++) {
            ViewGroup holder = (ViewGroup) vp.getChildAt(i);
            try {
                // The field is looked up on the holder's own class. A missing field becomes an
                // IllegalStateException, so a changed page class fails loudly instead of matching
                // nothing.
                Field position = holder.getClass().getDeclaredField("position");
                position.setAccessible(true);
                if (holder.getChildCount() > 0 && position.getInt(holder) == vp.getCurrentItem()) {
                    return holder;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no page " + vp.getCurrentItem());
    }

    /** Answers yes to the question shown, goes on to the next, back to it and on again. */
    static void answerGoBackAndOn(ViewPager vp) {
        // Yes on the question shown, then next, back, and next. Idling the main looper after each
        // tap lets the page change finish, so page() finds the button on the new current page.
        // Starting from item 0, the pager ends on item 1.
        page(vp).findViewById(R.id.rb_1).performClick();
        for (int button : new int[]{R.id.tv_next, R.id.tv_last, R.id.tv_next}) {
            page(vp).findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the quiz's questions, yes to the first ones, and opens the result. */
    private static TestResultActivity answer(GreenTest1Activity quiz, int questions, int yes) {
        // With questions=15 and yes=3, questions 0 to 2 get the yes button and 3 to 14 get the no
        // button. Every next but the last must move the pager on by one. The last next starts the
        // result screen, which is built from the next started intent.
        ViewPager vp = (ViewPager) quiz.findViewById(R.id.vp);
        for (int i = 0; i < questions; i++) {
            View page = page(vp);
            page.findViewById(i < yes ? R.id.rb_1 : R.id.rb_2).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The last question's next ends the quiz and does not move the pager, so no position
            // is checked then.
            if (i < questions - 1) {
                assertEquals(i + 1, vp.getCurrentItem());
            }
        }
        return ScaleTest.start(TestResultActivity.class, shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void vitaminDTestIsScoredSavedAndShownForTheDay() {
        // right after a login: the first test asks a man's 23 questions
        int user = Session.loginWithProfile("13904300031", "1");
        FindCauseActivity causes = ScaleTest.start(FindCauseActivity.class, new Intent());
        // The cause list's title button starts a new day of tests only after a server answer, so
        // started() polls for it.
        causes.findViewById(R.id.title_entry).performClick();
        NewConstructionCauseActivity day = ScaleTest.start(NewConstructionCauseActivity.class, started(causes));
        GreenTest1Activity quiz = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green2));
        assertEquals("维生素D测验", ScaleTest.text(quiz, R.id.title_text));
        quiz.findViewById(R.id.img_close).performClick();
        ViewPager vp = (ViewPager) quiz.findViewById(R.id.vp);
        // a question left unanswered keeps the quiz on it
        page(vp).findViewById(R.id.tv_next).performClick();
        assertEquals("请完成此题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vp.getCurrentItem());
        // yes to the first three of the 15 questions, no to the rest: 3 points, the top of the 1-3 band
        TestResultActivity result = answer(quiz, 15, 3);
        assertEquals("3分", ScaleTest.text(result, R.id.tv_grade));
        assertEquals("你体内的维生素D可能过低", ScaleTest.text(result, R.id.tv_conclusion));
        // The result's tv_last button saves the test and closes the result. The save must leave
        // exactly one newTest record, of type "2" with score "3".
        result.findViewById(R.id.tv_last).performClick();
        assertTrue(waitFor(result::isFinishing));
        List<JsonObject> saved = server().records("newTest", "" + user);
        assertEquals(1, saved.size());
        assertEquals("2", saved.get(0).get("type").getAsString());
        assertEquals("3", saved.get(0).get("score").getAsString());

        // The day screen shows the new score only after it loads again, so the label is polled.
        assertTrue(waitFor(() -> ScaleTest.text(day, R.id.tv_score2).equals("测试结果3分")));
        assertEquals("你体内的维生素D可能过低", ScaleTest.text(day, R.id.green1_result));
        // a first test with points offers its action plan
        PutIntoPracticeActivity plan = ScaleTest.start(PutIntoPracticeActivity.class, ScaleTest.open(day, R.id.green1_text1));
        assertEquals("维生素D测验分数1-3时，建议采取以下行动", ScaleTest.text(plan, R.id.tv_title));
        // one new day of tests a day
        causes.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(() -> "今天已经测试过了".equals(ShadowToast.getTextOfLatestToast())));

        // The first test, answered no to all 23 questions, must score 0.
        GreenTest1Activity first = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green1));
        first.findViewById(R.id.img_close).performClick();
        assertEquals("0分", ScaleTest.text(answer(first, 23, 0), R.id.tv_grade));
    }

    /** The intro page of each quiz from 5 on tells of that quiz, as the quiz's own intro does. */
    @Test
    public void quizIntroDescribesItsQuiz() {
        Session.loginWithProfile("13904300033", "1");
        // Runs for which 5 to 11 inclusive, seven intros in all. Each intro's text must equal the
        // text of the quiz its test button opens.
        for (int which = 5; which <= 11; which++) {
            ToTestActivity intro = ScaleTest.start(ToTestActivity.class, new Intent().putExtra("which", which));
            GreenTest1Activity quiz = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(intro, R.id.tv_to_test));
            assertEquals(ScaleTest.text(quiz, R.id.tv_contet), ScaleTest.text(intro, R.id.tv_contet));
        }
    }

    /** The vitamin D test taken a month ago (yes to question 1 only), then today with the first answers yes; compare tapped. */
    private static TestResultActivity comparedWithLastMonth(String phone, int yes) {
        // Saves a month-old vitamin D test (type 2, score 1) straight through JsonBean. It then
        // opens a day screen with mId 0 and an empty mTime, and answers all 15 questions with
        // `yes` yes answers. The compare button is polled until visible before it is tapped. The
        // comparison intent it starts stays queued for the caller.
        Session.login(phone);
        TestResult before = new TestResult();
        before.setQ1("1");
        before.setQ2("0");
        before.setScore("1");
        // LocalDate.toString gives the ISO form, for example the date one month back from today.
        new JsonBean().obtainAddOrAmend(2, before, LocalDate.now().minusMonths(1).toString());
        NewConstructionCauseActivity day = ScaleTest.start(NewConstructionCauseActivity.class,
                new Intent().putExtra("mId", 0).putExtra("mTime", ""));
        GreenTest1Activity quiz = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green2));
        quiz.findViewById(R.id.img_close).performClick();
        TestResultActivity result = answer(quiz, 15, yes);
        View compare = result.findViewById(R.id.tv_next);
        assertTrue(waitFor(() -> compare.getVisibility() == View.VISIBLE));
        compare.performClick();
        return result;
    }

    /** Back from the next question to an answered one, next goes on again. */
    @Test
    public void nextOnAnAnsweredQuestionAfterGoingBack() {
        // A plain login with no profile is enough to open a quiz here.
        Session.login("13660440003");
        NewConstructionCauseActivity day = ScaleTest.start(NewConstructionCauseActivity.class,
                new Intent().putExtra("mId", 0).putExtra("mTime", ""));
        GreenTest1Activity quiz = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green2));
        quiz.findViewById(R.id.img_close).performClick();
        ViewPager vp = (ViewPager) quiz.findViewById(R.id.vp);
        answerGoBackAndOn(vp);
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void vitaminDTestIsComparedWithTheLastOne() {
        // With yes=2 the new test says yes to questions 1 and 2, and the month-old one said yes
        // only to question 1.
        TestResultActivity result = comparedWithLastMonth("13904300032", 2);
        ComparedActivity compared = ScaleTest.start(ComparedActivity.class, started(result));
        ListView rows = (ListView) compared.findViewById(R.id.listview);
        // One row per question, so the list must reach 15 rows.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 15));
        // question 1: yes both times; question 2: no before, yes now
        View q1 = rows.getAdapter().getView(0, null, rows);
        View q2 = rows.getAdapter().getView(1, null, rows);
        assertEquals(View.VISIBLE, q1.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, q1.findViewById(R.id.img2).getVisibility());
        // img1 follows the earlier answer and img2 the new one: question 2 was no before, so its
        // img1 is hidden.
        assertEquals(View.INVISIBLE, q2.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, q2.findViewById(R.id.img2).getVisibility());
    }

    /** Back from the comparison, the confirm saves and closes the result without a second comparison. */
    @Test
    public void confirmAfterComparingOnlyCloses() throws InterruptedException {
        TestResultActivity result = comparedWithLastMonth("13981000001", 1);
        // started() takes the comparison intent off the queue, so any intent seen later was
        // started after this point.
        assertEquals(ComparedActivity.class.getName(), started(result).getComponent().getClassName());

        result.findViewById(R.id.tv_last).performClick();
        assertTrue(waitFor(result::isFinishing));
        // The pause leaves time for a late start before the queue is checked for emptiness.
        Thread.sleep(200);
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void savingAnOpenedTestTwiceKeepsItsScore() {
        int user = Session.loginWithProfile("13904304001", "1");
        FindCauseActivity causes = ScaleTest.start(FindCauseActivity.class, new Intent());
        causes.findViewById(R.id.title_entry).performClick();
        NewConstructionCauseActivity day = ScaleTest.start(NewConstructionCauseActivity.class, started(causes));
        GreenTest1Activity quiz = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green2));
        quiz.findViewById(R.id.img_close).performClick();
        answer(quiz, 15, 3).findViewById(R.id.tv_last).performClick();
        assertTrue(waitFor(() -> ScaleTest.text(day, R.id.tv_score2).equals("测试结果3分")));

        // The day's vitamin D test is opened again after its 3-point save. The pager's adapter
        // appears once the saved answers have loaded.
        GreenTest1Activity saved = ScaleTest.start(GreenTest1Activity.class, ScaleTest.open(day, R.id.green2));
        ViewPager vp = (ViewPager) saved.findViewById(R.id.vp);
        assertTrue(waitFor(() -> vp.getAdapter() != null));
        View save = saved.findViewById(R.id.title_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        // Save is tapped twice, with the main looper idled in between, so the second tap comes
        // after the first has been handled.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        // The condition is expected to stay false until waitFor gives up. The score must still
        // read "3" afterwards.
        waitFor(() -> !"3".equals(server().records("newTest", "" + user).get(0).get("score").getAsString()));
        assertEquals("3", server().records("newTest", "" + user).get(0).get("score").getAsString());
    }
}
