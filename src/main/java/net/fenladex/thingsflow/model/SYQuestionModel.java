/*
 * One multiple-choice question with three image options. It counts as correct when the user's
 * clicked index equals the correct index.
 */
package net.fenladex.thingsflow.model;

import java.util.ArrayList;

public class SYQuestionModel {

    public ArrayList<Integer> threeDrawRes = new ArrayList<Integer>(3);

    public int correctIndex;

    public int correctResId;

    public int userClickIndex;

    /**
     * Fills three zero slots so that options at indexes 0 to 2 can be replaced with set.
     */
    public SYQuestionModel() {
        threeDrawRes.add(0, 0);
        threeDrawRes.add(1, 0);
        threeDrawRes.add(2, 0);
    }

    public boolean isCorrect() {
        return correctIndex == userClickIndex;
    }

    public boolean contains(int resId) {
        for (int i = 0; i < threeDrawRes.size(); i++) {
            // The stored Integer is unboxed, so the values are compared, not the objects.
            if (threeDrawRes.get(i) == resId) {
                return true;
            }
        }

        return false;
    }

}
