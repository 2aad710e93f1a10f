/*
 * Gives the UI a quiz LiveData and a loading flag, and sends fetches to the shared QuizRepo.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class QuizViewModel extends AndroidViewModel {
    QuizRepo quizRepo = QuizRepo.getInstance();
    private MutableLiveData<QuizModel> quizModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();


    public QuizViewModel(@NonNull Application application) {
        super(application);
    }

    public void setIsLoading(boolean val) {
        isLoading.setValue(val);
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Each call replaces the LiveData reference with a new one. Observers must subscribe again
     * through getQuiz() after this call, because the old object gets no further values. isLoading
     * is only set to true here, so callers clear it with setIsLoading.
     */
    public void getQuiz(FetchLessonQuiz fetchLessonQuiz) {
        isLoading.setValue(true);
        quizModelMutableLiveData = quizRepo.getQuiz(fetchLessonQuiz);
    }

    public LiveData<QuizModel> getQuiz(){
        return quizModelMutableLiveData;
    }
}
