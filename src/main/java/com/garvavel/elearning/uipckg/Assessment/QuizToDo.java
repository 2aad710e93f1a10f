/*
 * Holds one quiz entry's display and status data, such as its name, deadline date and time,
 * description, file, enablement and deadline flags, attempt, feedback and score values, and a
 * details string. Instances can be passed between Android components through Parcelable. The
 * public constructor sets all 21 fields. The Parcel constructor restores them in exactly the order
 * writeToParcel writes them, and that order is what keeps a round trip correct. Only
 * deadline_time, status, quizstatus, is_question and is_view have setters, so the other fields can
 * change only within this package.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizToDo implements Parcelable {
    String name;
    String deadline_date;
    String desc;
    String file;
    String status;
    int is_enabled;
    int is_deadline_reached;
    int quiz_id;
    /**
     * Stored as a String and parcelled with writeString, so it keeps whatever text the caller
     * supplied.
     */
    String details_array;
    int month;
    int year;
    int attempted;
    String message;
    int feedback;
    String response;
    int quiz_emp_id;
    String quizstatus;
    String scored;
    int is_question;
    int is_view;
    String deadline_time;

    public String getDeadline_time() {
        return deadline_time;
    }

    public void setDeadline_time(String deadline_time) {
        this.deadline_time = deadline_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getDeadline_date() {
        return deadline_date;
    }

    public String getDesc() {
        return desc;
    }

    public String getFile() {
        return file;
    }

    public String getStatus() {
        return status;
    }

    public int getQuiz_emp_id() {
        return quiz_emp_id;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    public int getIs_deadline_reached() {
        return is_deadline_reached;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public String getDetails_array() {
        return details_array;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getAttempted() {
        return attempted;
    }

    public String getMessage() {
        return message;
    }

    public int getFeedback() {
        return feedback;
    }

    public String getQuizstatus() {
        return quizstatus;
    }

    public void setQuizstatus(String quizstatus) {
        this.quizstatus = quizstatus;
    }

    public String getScored() {
        return scored;
    }

    /**
     * The parameter order differs from the parcel order; for example, quiz_emp_id comes before
     * response here, while response is written second to the parcel. Callers must follow this
     * list.
     */
    public QuizToDo(String name, String deadline_date, String desc, String file, String status,
                    int is_enabled, int is_deadline_reached, int quiz_id, String details_array,
                    int month, int year, int attempted, String message, int feedback, int quiz_emp_id, String response, String quizstatus, String scored, int is_question, int is_view, String deadline_time) {
        this.name = name;
        this.deadline_date = deadline_date;
        this.desc = desc;
        this.file = file;
        this.status = status;
        this.is_enabled = is_enabled;
        this.is_deadline_reached = is_deadline_reached;
        this.quiz_id = quiz_id;
        this.details_array = details_array;
        this.month = month;
        this.year = year;
        this.attempted = attempted;
        this.message = message;
        this.feedback = feedback;
        this.quiz_emp_id = quiz_emp_id;
        this.response = response;
        this.quizstatus = quizstatus;
        this.scored = scored;
        this.is_question = is_question;
        this.is_view = is_view;
        this.deadline_time =deadline_time;
    }


    /**
     * Reads must match writeToParcel in both type and sequence. Swapping any two reads, or adding
     * a field on one side only, would shift every value after that point into the wrong field.
     */
    protected QuizToDo(Parcel in) {
        name = in.readString();
        response = in.readString();
        quizstatus = in.readString();
        deadline_date = in.readString();
        desc = in.readString();
        file = in.readString();
        status = in.readString();
        is_enabled = in.readInt();
        is_deadline_reached = in.readInt();
        quiz_id = in.readInt();
        details_array = in.readString();
        month = in.readInt();
        year = in.readInt();
        attempted = in.readInt();
        message = in.readString();
        feedback = in.readInt();
        quiz_emp_id = in.readInt();
        scored = in.readString();
        is_question = in.readInt();
        is_view = in.readInt();
        deadline_time = in.readString();
    }

    public int getIs_question() {
        return is_question;
    }

    public void setIs_question(int is_question) {
        this.is_question = is_question;
    }

    public int getIs_view() {
        return is_view;
    }

    public void setIs_view(int is_view) {
        this.is_view = is_view;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Android uses this to rebuild objects from a Parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<QuizToDo> CREATOR = new Creator<QuizToDo>() {
        @Override
        public QuizToDo createFromParcel(Parcel in) {
            return new QuizToDo(in);
        }

        @Override
        public QuizToDo[] newArray(int size) {
            return new QuizToDo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with name, response and quizstatus, followed by the remaining
        // fields; it must stay identical to the Parcel constructor's reads.
        dest.writeString(name);
        dest.writeString(response);
        dest.writeString(quizstatus);
        dest.writeString(deadline_date);
        dest.writeString(desc);
        dest.writeString(file);
        dest.writeString(status);
        dest.writeInt(is_enabled);
        dest.writeInt(is_deadline_reached);
        dest.writeInt(quiz_id);
        dest.writeString(details_array);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeInt(attempted);
        dest.writeString(message);
        dest.writeInt(feedback);
        dest.writeInt(quiz_emp_id);
        dest.writeString(scored);
        dest.writeInt(is_question);
        dest.writeInt(is_view);
        dest.writeString(deadline_time);
    }
}
