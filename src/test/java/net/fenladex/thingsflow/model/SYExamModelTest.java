/*
 * Checks SYExamModel in plain JVM code: ten questions answered all right give sonuc10, and only
 * one right gives sonuc1.
 */
package net.fenladex.thingsflow.model;

import static org.junit.Assert.assertEquals;

import net.fenladex.thingsflow.R;

import org.junit.Test;

public class SYExamModelTest {

    @Test
    public void resultImageFollowsTheNumberOfRightAnswers() {
        SYExamModel exam = new SYExamModel();
        for (int i = 0; i < 10; i++) {
            SYQuestionModel question = new SYQuestionModel();
            // i % 3 spreads the right slot over all three, and the matching click makes every
            // answer right.
            question.correctIndex = i % 3;
            question.userClickIndex = i % 3;
            exam.questions.add(question);
        }
        assertEquals(R.drawable.sonuc10, exam.getResultResId());

        // One right answer shares the image of none.
        for (int i = 1; i < 10; i++) {
            // (i + 1) % 3 always differs from i % 3, so answers 1 to 9 turn wrong and only answer
            // 0 stays right.
            exam.questions.get(i).userClickIndex = (i + 1) % 3;
        }
        assertEquals(1, exam.getCorrectAnswerCount());
        assertEquals(R.drawable.sonuc1, exam.getResultResId());
    }
}
