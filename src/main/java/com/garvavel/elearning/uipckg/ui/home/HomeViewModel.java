/*
 * Holds the state that the home, course and lesson screens share while they are hosted by one
 * activity; Mycourses obtains it with the activity as scope. Request results follow a
 * trigger-then-observe order: a trigger method replaces a field with the new LiveData returned by
 * HomeRepository or CourseWithLessonRepo, and the matching getter hands that holder out. A getter
 * called before its trigger returns the empty placeholder made in the constructor, which is never
 * filled. Selection fields are final and set in place, so a screen sets a choice before navigating
 * and the next screen reads it.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.uipckg.ui.courselessonpkg.CourseWithLessonRepo;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.CourseLessonModel;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.FetchCategories;
import com.garvavel.elearning.uipckg.ui.home.model.HomeViewPoJo;
import com.garvavel.elearning.uipckg.ui.mediagallery.MediagalleryPoJo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends AndroidViewModel {
    /**
     * The selection holders are never reassigned, so observers attached once keep receiving every
     * later selection.
     */
    private final MutableLiveData<CourseLessonModel> selected = new MutableLiveData<CourseLessonModel>();
    private final MutableLiveData<Course> selected_Course = new MutableLiveData<Course>();
    private final MutableLiveData<Lesson> selected_lesson = new MutableLiveData<Lesson>();

    private final MutableLiveData<String> selected_category = new MutableLiveData<String>();

    /**
     * Reassigned by takeCourseAgain, so observers attached before that call stay on the old holder
     * and miss the result.
     */
    private  MutableLiveData<String> take_course_res_string = new MutableLiveData<String>();
    private MutableLiveData<String> me = new MutableLiveData<String>();
    private final MutableLiveData<List<Course>> course_list= new MutableLiveData<>();

    private MutableLiveData<String> lessonStartObserver = new MutableLiveData<String>();
    private MutableLiveData<String> lessonCompleteObserver = new MutableLiveData<String>();

    private HomeRepository homeRepository;
    /**
     * Placeholder until getCategoryListServer runs; after that it points at the repository's
     * holder for the latest request.
     */
    private MutableLiveData<HomeViewPoJo> categoryListObservable;
    private MutableLiveData<HomeViewPoJo> MyCoursesListObservable;

    private MutableLiveData<MediagalleryPoJo> MediaGalleryObservable;

    private CourseWithLessonRepo courseWithLessonRepo;
    private MutableLiveData<CourseLessonModel> courseLessonModellist;
    /**
     * Creates empty holders so the getters return a non-null LiveData even before any request has
     * started.
     */
    public HomeViewModel(Application application) {
        super(application);
        // Both repositories are single shared instances, so every HomeViewModel sends its requests
        // through the same objects.
        homeRepository = HomeRepository.getInstance();
        categoryListObservable = new MutableLiveData<>();
        MyCoursesListObservable = new MutableLiveData<>();
        MediaGalleryObservable = new MutableLiveData<>();

        courseWithLessonRepo = CourseWithLessonRepo.getInstance();
        courseLessonModellist = new MutableLiveData<>();
    }
    /**
     * Call this before getTakeCourseString; the getter returns whichever holder the latest call
     * stored.
     */
    public void takeCourseAgain(Map<String,String> map){
        take_course_res_string =  homeRepository.takeCourseAgain(map);
    }
    public MutableLiveData<String>  getTakeCourseString(){
        return take_course_res_string;
    }
    /**
     * Each call swaps in a new holder, so observe getCategoryList only after calling this.
     */
    public void getCategoryListServer(FetchCategories fetchCategories) {
         categoryListObservable = homeRepository.getCategoriesAll(fetchCategories);
    }
    public void getMediaGalleryServer(HashMap<String,String> map){
        MediaGalleryObservable = homeRepository.getMediaGallery(map);
    }

    /**
     * Same swap as getCategoryListServer, feeding getMycourseList.
     */
    public void getMycoursesListServer(FetchCategories fetchCategories) {
        MyCoursesListObservable = homeRepository.getMyCourses(fetchCategories);
    }
    /**
     * Pairs with getStartLesson, which must be read after this call to see the result.
     */
    public void startLesson(HashMap<String,String> hashMap){
        lessonStartObserver = homeRepository.getLessonStartRes(hashMap);
    }
    /**
     * Pairs with getCompleteLesson in the same trigger-then-observe order.
     */
    public void CompleteLesson(HashMap<String,String> hashMap){
        lessonCompleteObserver = homeRepository.getLessonCompleteRes(hashMap);
    }
    public LiveData<String> getStartLesson(){
        return lessonStartObserver;
    }
    public LiveData<String> getCompleteLesson(){
        return lessonCompleteObserver;
    }
    public LiveData<HomeViewPoJo> getCategoryList() {
         return categoryListObservable;
    }
    public LiveData<HomeViewPoJo> getMycourseList() {
        return MyCoursesListObservable;
    }
    public LiveData<MediagalleryPoJo> getMeadiList() {
        return MediaGalleryObservable;
    }

    //CourseLession Repo
    public void getAllCourseLessons(FetchLesson fetchLesson) {
        // Replaces the holder on every call; Mycourses calls this and then observes getAllLessons
        // straight away.
        courseLessonModellist = courseWithLessonRepo.getAllCourseLeasson(fetchLesson);
    }
    public LiveData<CourseLessonModel> getAllLessons(){
         return courseLessonModellist;
    }
    /**
     * Overloaded select: the argument type chooses the holder; a CourseLessonModel goes to
     * selected, a course list to course_list and a String to selected_category.
     */
    public void select( CourseLessonModel courseLessonModel) {
        selected.setValue( courseLessonModel );

    }
    public void selectCourse(Course course) {
        // setValue updates observers synchronously and must be called on the main thread.
        selected_Course.setValue(course);
    }
    public void select(List<Course> course_list) {
        this.course_list.setValue(course_list);
    }
    public void select(String categoryName){
        selected_category.setValue(categoryName);
    }
    public void selectLesson(Lesson lesson){
        selected_lesson.setValue(lesson);
    }
    public LiveData<CourseLessonModel> getSelected() {

        return selected;
    }

    public LiveData<Course> getSelectedCourse() {

        return selected_Course;
    }
    public LiveData<String> getSelectedCategory(){
        return selected_category;
    }
    public LiveData<List<Course>> getSelectedCourseList(){
        return course_list;
    }
    public LiveData<Lesson> getSelectedLeasson(){
        return  selected_lesson;
    }
}
