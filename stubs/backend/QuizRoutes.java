/*
 * Stand-in server paths for the assessments and the lesson quiz: the assessment list, an
 * assessment's submission (scored against answer_id, attachments kept), and a lesson quiz's
 * questions, submission and result.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

class QuizRoutes {

    static void register(Backend backend) {
        Backend.Route list = request -> {
            JsonArray results = new JsonArray();
            for (JsonElement element : backend.table("assessment_assignments")) {
                JsonObject row = element.getAsJsonObject();
                if (!row.get("empid").getAsString().equals(request.get("empid"))) continue;
                JsonObject quiz = backend.find("assessments", "id", row.get("quiz_id").getAsString());
                JsonObject item = row.deepCopy();
                item.remove("empid");
                JsonObject details = new JsonObject();
                details.add("title", quiz.get("title"));
                details.add("description", quiz.get("description"));
                details.add("details", quiz.get("details"));
                item.addProperty("quiz", details.toString());
                // The app reads the answered questions as a JSON string.
                if (row.get("response").isJsonArray()) item.addProperty("response", row.get("response").toString());
                item.add("file_path", quiz.get("file_path"));
                item.add("is_questions", quiz.get("is_questions"));
                item.add("is_view", quiz.get("is_view"));
                results.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("numResults", results.size());
            reply.add("results", results);
            return reply.toString();
        };
        backend.route("hrms/fetchassesmentbyemp", list);
        backend.route("hrms/fetchassesmentbyempDOC", list);

        backend.route("hrms/submitassesmentbyemp", request -> {
            JsonObject row = backend.find("assessment_assignments", "id", request.get("quiz_emp_id"));
            if (row == null || !row.get("empid").getAsString().equals(request.get("empid")))
                return AccountRoutes.status("error", "No such assessment.");
            if (!row.get("status").getAsString().equalsIgnoreCase("pending"))
                return AccountRoutes.status("error", "This assessment is already submitted.");
            JsonObject quiz = backend.find("assessments", "id", row.get("quiz_id").getAsString());
            JsonArray answers = new JsonParser().parse(request.get("answers")).getAsJsonArray();
            JsonArray response = new JsonArray();
            int objective = 0, right = 0;
            for (JsonElement element : quiz.getAsJsonArray("details")) {
                JsonObject detail = element.getAsJsonObject();
                JsonObject answer = answerTo(answers, detail.get("question_id").getAsInt());
                int selected = answer == null ? 0 : answer.get("option_id").getAsInt();
                boolean subjective = detail.get("isSubjective").getAsString().equals("1");
                boolean isRight = !subjective && selected == detail.get("answer_id").getAsInt();
                if (!subjective) objective++;
                if (isRight) right++;
                JsonObject item = new JsonObject();
                item.addProperty("question_id", detail.get("question_id").getAsInt());
                item.add("question", detail.get("question"));
                item.addProperty("select_option_id", selected);
                item.addProperty("select_option_text", subjective
                        ? (answer == null ? "" : answer.get("answer_text").getAsString())
                        : optionText(detail, "id", selected));
                item.add("answer_id", detail.get("answer_id"));
                item.addProperty("answer_text", optionText(detail, "id", detail.get("answer_id").getAsInt()));
                // Subjective answers wait for a reviewer's marks, so only objective ones count yet.
                item.addProperty("marks", subjective ? "0" : "1");
                item.addProperty("marks_achieved", isRight ? "1" : "0");
                response.add(item);
            }
            int scored = objective == 0 ? 0 : Math.round(right * 100f / objective);
            row.add("response", response);
            row.addProperty("scored", "" + scored);
            row.addProperty("status", scored >= 50 ? "Cleared" : "Not cleared");
            row.addProperty("attempt", row.get("attempt").getAsInt() + 1);
            keepAttachments(backend, row.get("id").getAsInt(), request.get("att_data"));
            return AccountRoutes.status("success", "Assessment submitted.");
        });

        backend.route("courses/fetchQuestionsAndAnswerByLessinId", request -> {
            JsonObject quiz = backend.find("lesson_quizzes", "lesson_id", request.get("lesson_id"));
            JsonObject attempt = attemptOf(backend, request.get("empid"), request.get("lesson_id"));
            JsonObject reply = new JsonObject();
            JsonArray results = new JsonArray();
            if (quiz != null) {
                reply.add("lesson_name", quiz.get("lesson_name"));
                for (JsonElement element : quiz.getAsJsonArray("questions")) {
                    JsonObject question = element.getAsJsonObject().deepCopy();
                    question.remove("answer_id");
                    results.add(question);
                }
            }
            reply.addProperty("is_attempt", attempt == null ? 0 : 1);
            if (attempt != null) {
                JsonObject score = new JsonObject();
                score.add("response", attempt.get("response"));
                reply.add("attempt_score", score);
                reply.add("total_score", attempt.get("total_score"));
                reply.add("total_score_gain", attempt.get("total_score_gain"));
            }
            reply.addProperty("numResults", results.size());
            reply.add("results", results);
            return reply.toString();
        });

        backend.route("courses/submitLessonQuiz", request -> {
            JsonObject quiz = backend.find("lesson_quizzes", "lesson_id", request.get("lesson_id"));
            if (quiz == null) return AccountRoutes.status("error", "This lesson has no quiz.");
            if (attemptOf(backend, request.get("empid"), request.get("lesson_id")) != null)
                return AccountRoutes.status("error", "This quiz is already attempted.");
            JsonArray answers = new JsonParser().parse(request.get("answers")).getAsJsonArray();
            JsonArray response = new JsonArray();
            int gained = 0;
            for (JsonElement element : quiz.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonObject answer = answerTo(answers, question.get("question_id").getAsInt());
                int selected = answer == null ? 0 : answer.get("option_id").getAsInt();
                int answerId = question.get("answer_id").getAsInt();
                if (selected == answerId) gained++;
                JsonObject item = new JsonObject();
                item.add("question_id", question.get("question_id"));
                item.add("question", question.get("question"));
                item.addProperty("select_option_id", selected);
                item.addProperty("select_option_text", optionText(question, "option_id", selected));
                item.addProperty("answer_id", "" + answerId);
                item.addProperty("answer_text", optionText(question, "option_id", answerId));
                item.addProperty("marks", "1");
                item.addProperty("marks_achieved", selected == answerId ? "1" : "0");
                response.add(item);
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("empid", request.get("empid"));
            attempt.addProperty("lesson_id", request.get("lesson_id"));
            attempt.addProperty("emp_course_id", request.get("emp_course_id"));
            attempt.add("response", response);
            attempt.addProperty("total_score", "" + response.size());
            attempt.addProperty("total_score_gain", "" + gained);
            backend.table("lesson_quiz_attempts").add(attempt);
            JsonObject enrolment = backend.find("employee_courses", "id", request.get("emp_course_id"));
            if (enrolment != null) CourseRoutes.progress(backend, enrolment, request.get("lesson_id")).addProperty("is_attempt", 1);
            return AccountRoutes.status("success", "Quiz submitted.");
        });
    }

    private static JsonObject answerTo(JsonArray answers, int questionId) {
        for (JsonElement answer : answers)
            if (answer.getAsJsonObject().get("question_id").getAsInt() == questionId) return answer.getAsJsonObject();
        return null;
    }

    private static String optionText(JsonObject question, String idKey, int optionId) {
        for (JsonElement option : question.getAsJsonArray("options"))
            if (option.getAsJsonObject().get(idKey).getAsInt() == optionId) return option.getAsJsonObject().get("option_text").getAsString();
        return "";
    }

    private static JsonObject attemptOf(Backend backend, String empid, String lessonId) {
        for (JsonElement element : backend.table("lesson_quiz_attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (attempt.get("empid").getAsString().equals(empid) && attempt.get("lesson_id").getAsString().equals(lessonId))
                return attempt;
        }
        return null;
    }

    /** att_data: "0", or comma-joined "base64_#split#_ext_#split#_questionId" entries. */
    private static void keepAttachments(Backend backend, int quizEmpId, String attData) throws Exception {
        if (attData.isEmpty() || attData.equals("0")) return;
        JsonArray table = backend.table("assessment_attachments");
        for (String entry : attData.split(",")) {
            String[] parts = entry.split("_#split#_");
            int id = 1;
            for (JsonElement row : table) id = Math.max(id, row.getAsJsonObject().get("id").getAsInt() + 1);
            String name = "assessment_" + quizEmpId + "_" + id + "." + parts[1];
            Files.write(new File(backend.uploads(), name).toPath(), Base64.getMimeDecoder().decode(parts[0]));
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", id);
            attachment.addProperty("quiz_emp_id", quizEmpId);
            attachment.addProperty("question_id", Integer.parseInt(parts[2].trim()));
            attachment.addProperty("file", name);
            table.add(attachment);
        }
    }
}
