/*
 * Holds onboarding answers as plain fields, with a getter and setter for each. Nothing here
 * validates values. Callers decide from the marker values whether a step counts as answered.
 */
package com.miratec.landador.entity;

/**
 * Answers of the onboarding questionnaire, kept per user as JSON under
 * "signin_module_constant_user_step_answer". A null / 0 / -1 / false field means the step is not
 * answered yet (see InputInformationActivity.getUserInfoProgress).
 */
public class UserStepModel {

    /**
     * Boxed so it can be null while unanswered. Unboxing a null from getHaveChildBirth into a
     * boolean throws NullPointerException.
     */
    private Boolean haveChildBirth;
    /** Month of the last birth as yyyymm; 0 when not answered. */
    private int lastBirthTime;
    /** ExerciseType value; -1 when not answered. */
    private int selectExercise;
    private int age;
    /**
     * Also boxed, so the same null rule and unboxing risk apply as for haveChildBirth.
     */
    private Boolean exerciseDiscreetly;
    /**
     * Not set by the constructor, so both plan flags start false and change only through their
     * setters.
     */
    private boolean hadCreatePlan = false;
    private boolean hadReadPlan = false;

    /**
     * Takes the five questionnaire answers. Pass the unanswered markers for steps not done yet,
     * for example lastBirthTime 0 and selectExercise -1.
     */
    public UserStepModel(Boolean haveChildBirth, int lastBirthTime, int selectExercise, int age,
                         Boolean exerciseDiscreetly) {
        this.haveChildBirth = haveChildBirth;
        this.lastBirthTime = lastBirthTime;
        this.selectExercise = selectExercise;
        this.age = age;
        this.exerciseDiscreetly = exerciseDiscreetly;
    }

    public Boolean getHaveChildBirth() {
        return haveChildBirth;
    }

    public void setHaveChildBirth(Boolean haveChildBirth) {
        this.haveChildBirth = haveChildBirth;
    }

    public int getLastBirthTime() {
        return lastBirthTime;
    }

    public void setLastBirthTime(int lastBirthTime) {
        this.lastBirthTime = lastBirthTime;
    }

    public int getSelectExercise() {
        return selectExercise;
    }

    public void setSelectExercise(int selectExercise) {
        this.selectExercise = selectExercise;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Boolean getExerciseDiscreetly() {
        return exerciseDiscreetly;
    }

    public void setExerciseDiscreetly(Boolean exerciseDiscreetly) {
        this.exerciseDiscreetly = exerciseDiscreetly;
    }

    public boolean getHadCreatePlan() {
        return hadCreatePlan;
    }

    public void setHadCreatePlan(boolean hadCreatePlan) {
        this.hadCreatePlan = hadCreatePlan;
    }

    public boolean getHadReadPlan() {
        return hadReadPlan;
    }

    public void setHadReadPlan(boolean hadReadPlan) {
        this.hadReadPlan = hadReadPlan;
    }
}
