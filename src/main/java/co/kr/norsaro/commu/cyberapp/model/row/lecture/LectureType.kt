/*
 * Lists the kinds of course item a LectureRow can represent.
 */
package co.kr.norsaro.commu.cyberapp.model.row.lecture

enum class LectureType { Lecture, Homework, Discussion, Quiz, Exam }
