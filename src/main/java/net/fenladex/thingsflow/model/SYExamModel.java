/*
 * Holds an exam's questions and scores them. It counts the questions whose clicked index equals
 * the correct index. It maps that count to a result drawable and a question's zero-based position
 * to a question drawable. Both mappings cover 1 to 10 and fall back to the first image outside
 * that range. contains reports whether a resource is already some question's correct answer.
 */
package net.fenladex.thingsflow.model;

import java.util.ArrayList;

import net.fenladex.thingsflow.R;

public class SYExamModel {

    /**
     * The 10 is only the starting capacity, not a limit on the number of questions.
     */
    public ArrayList<SYQuestionModel> questions = new ArrayList<SYQuestionModel>(10);

    public int getCorrectAnswerCount() {
        int count = 0;

        for (SYQuestionModel question : questions) {
            if (question.correctIndex == question.userClickIndex) {
                count++;
            }
        }

        return count;
    }

    public int getResultResId() {
        int resId;

        // Counts of 0 and 1 share sonuc1, and counts above 10 also fall back to it; for example, 7
        // correct answers give sonuc7.
        switch (getCorrectAnswerCount()) {
            case 0:
            case 1:
                resId = R.drawable.sonuc1;
                break;
            case 2:
                resId = R.drawable.sonuc2;
                break;
            case 3:
                resId = R.drawable.sonuc3;
                break;
            case 4:
                resId = R.drawable.sonuc4;
                break;
            case 5:
                resId = R.drawable.sonuc5;
                break;
            case 6:
                resId = R.drawable.sonuc6;
                break;
            case 7:
                resId = R.drawable.sonuc7;
                break;
            case 8:
                resId = R.drawable.sonuc8;
                break;
            case 9:
                resId = R.drawable.sonuc9;
                break;
            case 10:
                resId = R.drawable.sonuc10;
                break;
            default:
                resId = R.drawable.sonuc1;
                break;
        }

        return resId;
    }

    /**
     * Compares only against each question's correct resource, not against its three option images.
     */
    public boolean contains(int id) {
        for (SYQuestionModel question : questions) {
            if (question.correctResId == id) {
                return true;
            }
        }

        return false;
    }

    public int getQuestionResId(int questionNumber) {
        int resId;

        // The position is zero-based: 0 maps to soru1 and 9 to soru10, and any other value falls
        // back to soru1.
        switch (questionNumber + 1) {
            case 1:
                resId = R.drawable.soru1;
                break;
            case 2:
                resId = R.drawable.soru2;
                break;
            case 3:
                resId = R.drawable.soru3;
                break;
            case 4:
                resId = R.drawable.soru4;
                break;
            case 5:
                resId = R.drawable.soru5;
                break;
            case 6:
                resId = R.drawable.soru6;
                break;
            case 7:
                resId = R.drawable.soru7;
                break;
            case 8:
                resId = R.drawable.soru8;
                break;
            case 9:
                resId = R.drawable.soru9;
                break;
            case 10:
                resId = R.drawable.soru10;
                break;
            default:
                resId = R.drawable.soru1;
                break;
        }

        return resId;
    }

}
