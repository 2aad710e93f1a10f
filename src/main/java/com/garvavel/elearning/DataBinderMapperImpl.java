/*
 * Translates between layout resource ids, root-view tags and binding classes for eleven layouts.
 * getDataBinder checks the view's tag, picks a case by layout id and builds the binding only when
 * the tag is the expected one; getLayoutId runs the same table the other way, from tag to id. The
 * two switches list the same eleven pairs, so a bound layout added to one belongs in the other
 * too. The view-array overload, the variable-name lookup and the dependency list return fixed
 * answers.
 */
package com.garvavel.elearning;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.databinding.AnnouncementListLayoutBindingImpl;
import com.garvavel.elearning.databinding.AnuRowLayoutBindingImpl;
import com.garvavel.elearning.databinding.AllCoursesCategoryMainBindingImpl;
import com.garvavel.elearning.databinding.ChildRowLayoutBindingImpl;
import com.garvavel.elearning.databinding.CourseDetailsHeaderBindingImpl;
import com.garvavel.elearning.databinding.CourseDetailsLayoutBindingImpl;
import com.garvavel.elearning.databinding.ForgetPasswordBindingImpl;
import com.garvavel.elearning.databinding.LessonDetailsLayoutBindingImpl;
import com.garvavel.elearning.databinding.LoginBindingImpl;
import com.garvavel.elearning.databinding.MedialGalleryMainBindingImpl;
import com.garvavel.elearning.databinding.ResetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data-binding compiler would generate: each bound layout, known by its root tag
 * "layout/<name>_0", gets its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Three outcomes: a known id with its matching tag gives a new binding, an unknown id gives
     * null, and a known id with any other tag throws, for example a view tagged "layout/login_0"
     * passed with R.layout.forget_password.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Tags are compared with String.equals, so a tag that is not a String never matches and
        // ends at the IllegalArgumentException below.
        Object tag = view.getTag();
        if (tag == null) {
            // A null tag fails here for every layout id, including ids the switch does not know.
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutId) {
            case R.layout.login:
                if ("layout/login_0".equals(tag)) return new LoginBindingImpl(component, view);
                break;
            case R.layout.forget_password:
                if ("layout/forget_password_0".equals(tag)) return new ForgetPasswordBindingImpl(component, view);
                break;
            case R.layout.reset_password:
                if ("layout/reset_password_0".equals(tag)) return new ResetPasswordBindingImpl(component, view);
                break;
            case R.layout.anu_row_layout:
                if ("layout/anu_row_layout_0".equals(tag)) return new AnuRowLayoutBindingImpl(component, view);
                break;
            case R.layout.announcement_list_layout:
                if ("layout/announcement_list_layout_0".equals(tag)) return new AnnouncementListLayoutBindingImpl(component, view);
                break;
            case R.layout.medial_gallery_main:
                if ("layout/medial_gallery_main_0".equals(tag)) return new MedialGalleryMainBindingImpl(component, view);
                break;
            case R.layout.child_row_layout:
                if ("layout/child_row_layout_0".equals(tag)) return new ChildRowLayoutBindingImpl(component, view);
                break;
            case R.layout.all_courses_category_main:
                if ("layout/all_courses_category_main_0".equals(tag)) return new AllCoursesCategoryMainBindingImpl(component, view);
                break;
            case R.layout.course_details_layout:
                if ("layout/course_details_layout_0".equals(tag)) return new CourseDetailsLayoutBindingImpl(component, view);
                break;
            case R.layout.course_details_header:
                if ("layout/course_details_header_0".equals(tag)) return new CourseDetailsHeaderBindingImpl(component, view);
                break;
            case R.layout.lesson_details_layout:
                if ("layout/lesson_details_layout_0".equals(tag)) return new LessonDetailsLayoutBindingImpl(component, view);
                break;
            // Unknown layout ids yield null, not an exception.
            default:
                return null;
        }
        // Reached only through a break, that is a known layout whose tag did not match; the
        // message carries the tag received.
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout is handled in the view-array form, so it gives null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any unlisted tag both give 0, which is never a valid resource id and so
        // means no layout here.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/login_0": return R.layout.login;
            case "layout/forget_password_0": return R.layout.forget_password;
            case "layout/reset_password_0": return R.layout.reset_password;
            case "layout/anu_row_layout_0": return R.layout.anu_row_layout;
            case "layout/announcement_list_layout_0": return R.layout.announcement_list_layout;
            case "layout/medial_gallery_main_0": return R.layout.medial_gallery_main;
            case "layout/child_row_layout_0": return R.layout.child_row_layout;
            case "layout/all_courses_category_main_0": return R.layout.all_courses_category_main;
            case "layout/course_details_layout_0": return R.layout.course_details_layout;
            case "layout/course_details_header_0": return R.layout.course_details_header;
            case "layout/lesson_details_layout_0": return R.layout.lesson_details_layout;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null, including the ids 2, 3 and 8
        // that the binding classes use for activity, lesson and resultModel.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mappers are pulled in; each call returns a new empty list.
        return new ArrayList<>(0);
    }
}
