/*
 * Holds one quiz question as plain strings: the question, four options, the right answer and who
 * added it. The tests store the right answer as the text of one option, such as "B" when option2
 * is "B", not as an option number. The full constructor sets every field, and the getters return
 * the fields unchanged.
 */
package com.example.quizapplication.QuestionModel;

/**
 * One stored question, kept at <category>/test<N>/quizData/<slot>. The public fields are the
 * database properties; the empty constructor lets the database build it when reading back.
 */
public class ModelQuestion {

    /**
     * addedBy has no getter, so it is set and read only through its public field.
     */
    public String question, option1, option2, option3, option4, rightAns, addedBy;

    public ModelQuestion() {
    }

    public ModelQuestion(String question, String option1, String option2, String option3, String option4,
                         String rightAns, String addedBy) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.rightAns = rightAns;
        this.addedBy = addedBy;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getRightAns() {
        return rightAns;
    }
}
