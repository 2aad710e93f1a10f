/*
 * Stand-in server paths for the courses: the categories with their courses (all, or the
 * employee's), one course with its lessons and related courses, and taking a course again.
 * An employee's progress is in employee_courses (one row per course taken, its id is the
 * emp_course_id) and employee_lessons; attend_status 0 not started, 2 started, 4 completed.
 * Starting and completing lessons change that progress.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CourseRoutes {

    /** The server's address: category icons and uploaded files are full URLs on it. */
    static final String SERVER = System.getProperty("elearning.server", "http://127.0.0.1:8089/");

    static void register(Backend backend) {
        backend.route("courses/FetchCoursesANDCategoryMobile", request -> categories(backend, request.get("empid"), false));
        backend.route("courses/fetchAllCoursesByDifferentType", request -> categories(backend, request.get("empid"), true));
        backend.route("courses/fetchlessonsByCourseIdMobile", request -> {
            String empId = request.get("empid");
            JsonObject course = backend.find("courses", "id", request.get("courseid"));
            JsonObject results = course(backend, course, empId);
            JsonObject enrolment = enrolment(backend, empId, course.get("id").getAsString());
            JsonArray lessons = new JsonArray();
            for (JsonObject lesson : lessons(backend, course.get("id").getAsString())) lessons.add(lesson(backend, lesson, enrolment));
            results.add("lessons", lessons);
            JsonArray related = new JsonArray();
            for (JsonElement other : backend.table("courses")) {
                JsonObject row = other.getAsJsonObject();
                if (row.get("category").equals(course.get("category")) && !row.get("id").equals(course.get("id")))
                    related.add(course(backend, row, empId));
            }
            results.add("related_courses", related);
            JsonObject reply = new JsonObject();
            reply.add("results", results);
            return reply.toString();
        });
        backend.route("courses/employeeCourseAndLessonStatusMaintain", request -> startLesson(backend, request));
        backend.route("courses/employeeCourseAndLessonStatuscompleted", request -> completeLesson(backend, request));
        backend.route("courses/attendCourseAgain", request -> {
            JsonObject enrolment = enrolment(backend, request.get("emp_id"), request.get("course_id"));
            if (enrolment == null) return AccountRoutes.status("error", "You have not taken this course.");
            enrolment.addProperty("attend_status", 0);
            JsonArray progress = backend.table("employee_lessons");
            for (int i = progress.size() - 1; i >= 0; i--)
                if (progress.get(i).getAsJsonObject().get("emp_course_id").equals(enrolment.get("id"))) progress.remove(i);
            return AccountRoutes.status("success", "Your progress is cleared: you can take the course again.");
        });
    }

    /** Marks the lesson started (a completed one stays completed), taking the course on its first lesson. */
    static String startLesson(Backend backend, Backend.Request request) {
        JsonObject enrolment = enrolment(backend, request.get("emp_id"), request.get("course_id"));
        if (enrolment == null) {
            int id = 100;
            for (JsonElement row : backend.table("employee_courses")) id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
            enrolment = new JsonObject();
            enrolment.addProperty("id", String.valueOf(id + 1));
            enrolment.addProperty("emp_id", request.get("emp_id"));
            enrolment.addProperty("course_id", request.get("course_id"));
            enrolment.addProperty("attend_status", 2);
            backend.table("employee_courses").add(enrolment);
        }
        JsonObject progress = progress(backend, enrolment, request.get("lesson_id"));
        if (progress.get("attend_status").getAsInt() != 4) progress.addProperty("attend_status", 2);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("emp_course_id", enrolment.get("id").getAsInt());
        return reply.toString();
    }

    /** Marks the lesson completed and answers the next lesson, or {} after the last one, which completes the course. */
    static String completeLesson(Backend backend, Backend.Request request) {
        JsonObject enrolment = enrolment(backend, request.get("emp_id"), request.get("course_id"));
        if (enrolment == null) return AccountRoutes.status("error", "Start the lesson first.");
        progress(backend, enrolment, request.get("lesson_id")).addProperty("attend_status", 4);
        JsonObject next = new JsonObject();
        for (JsonObject lesson : lessons(backend, request.get("course_id"))) {
            if (lesson.get("order_number").getAsInt() > request.getInt("order_number")) {
                next = lesson(backend, lesson, enrolment);
                break;
            }
        }
        if (next.size() == 0) enrolment.addProperty("attend_status", 4);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add("lesson_data", next);
        return reply.toString();
    }

    /** The progress row of a lesson in the employee's course, created not started. */
    static JsonObject progress(Backend backend, JsonObject enrolment, String lessonId) {
        for (JsonElement row : backend.table("employee_lessons")) {
            JsonObject progress = row.getAsJsonObject();
            if (progress.get("emp_course_id").equals(enrolment.get("id")) && progress.get("lesson_id").getAsString().equals(lessonId))
                return progress;
        }
        JsonObject progress = new JsonObject();
        progress.add("emp_course_id", enrolment.get("id"));
        progress.addProperty("lesson_id", lessonId);
        progress.addProperty("attend_status", 0);
        progress.addProperty("is_attempt", 0);
        backend.table("employee_lessons").add(progress);
        return progress;
    }

    /** The categories that have courses (of the employee's, when mine), each with those courses. */
    static String categories(Backend backend, String empId, boolean mine) {
        JsonArray results = new JsonArray();
        for (JsonElement element : backend.table("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("category_name_icon", SERVER + "uploads/" + category.get("category_name_icon").getAsString());
            JsonArray courses = new JsonArray();
            for (JsonElement row : backend.table("courses")) {
                JsonObject course = row.getAsJsonObject();
                if (course.get("category").equals(category.get("id"))
                        && (!mine || enrolment(backend, empId, course.get("id").getAsString()) != null))
                    courses.add(course(backend, course, empId));
            }
            category.add("courses", courses);
            if (courses.size() > 0) results.add(category);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("numResults", results.size());
        reply.add("results", results);
        return reply.toString();
    }

    /** The employee's row of a course taken, or null. */
    static JsonObject enrolment(Backend backend, String empId, String courseId) {
        for (JsonElement row : backend.table("employee_courses")) {
            JsonObject enrolment = row.getAsJsonObject();
            if (enrolment.get("emp_id").getAsString().equals(empId) && enrolment.get("course_id").getAsString().equals(courseId))
                return enrolment;
        }
        return null;
    }

    /** A course with the employee's emp_course_id and attend_status (0 when not taken). */
    static JsonObject course(Backend backend, JsonObject course, String empId) {
        JsonObject reply = course.deepCopy();
        JsonObject enrolment = enrolment(backend, empId, course.get("id").getAsString());
        reply.addProperty("emp_course_id", enrolment == null ? 0 : enrolment.get("id").getAsInt());
        reply.addProperty("attend_status", enrolment == null ? 0 : enrolment.get("attend_status").getAsInt());
        return reply;
    }

    /** A course's lessons in order. */
    static List<JsonObject> lessons(Backend backend, String courseId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement row : backend.table("lessons"))
            if (row.getAsJsonObject().get("course_id").getAsString().equals(courseId)) lessons.add(row.getAsJsonObject());
        lessons.sort((a, b) -> a.get("order_number").getAsInt() - b.get("order_number").getAsInt());
        return lessons;
    }

    /** A lesson with the progress of the employee's course row (none: not started), is_last_lesson set. */
    static JsonObject lesson(Backend backend, JsonObject lesson, JsonObject enrolment) {
        JsonObject reply = lesson.deepCopy();
        List<JsonObject> all = lessons(backend, lesson.get("course_id").getAsString());
        reply.addProperty("is_last_lesson", all.get(all.size() - 1).get("id").equals(lesson.get("id")) ? 1 : 0);
        reply.addProperty("emp_course_id", enrolment == null ? 0 : enrolment.get("id").getAsInt());
        reply.addProperty("attend_status", 0);
        reply.addProperty("is_attempt", 0);
        if (enrolment != null) {
            for (JsonElement row : backend.table("employee_lessons")) {
                JsonObject progress = row.getAsJsonObject();
                if (progress.get("emp_course_id").equals(enrolment.get("id")) && progress.get("lesson_id").equals(lesson.get("id"))) {
                    reply.add("attend_status", progress.get("attend_status"));
                    reply.add("is_attempt", progress.get("is_attempt"));
                }
            }
        }
        return reply;
    }
}
