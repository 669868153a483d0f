/*
 * Derives level progress from the signed-in user's stored account and the cached grade table,
 * where each UserGrade pairs a level with a needCount score threshold and optional comma-separated
 * logo URLs. The lookups read either KratosApplication.getUserGrades or AppPrefs.getUserGradeList.
 * Two of them first sort that list in place by ascending level, which reorders the list those
 * getters return.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.LevelInfo;

import java.util.Collections;
import java.util.List;

public class UserGradeUtil {

    /**
     * 获取当前等级信息
     */
    public static @android.support.annotation.Nullable
    LevelInfo getCurrentGradeInfo() {
        UserDetailInfo response = AppPrefs.getUserDetailInfo();
        if (response != null) {
            int score = response.getUserAccount().getScore();
            int grade = response.getUserAccount().getGrade();
            int currentIndex = 0;
            int need = 0;
            List<UserGrade> gradeArrayList = KratosApplication.getUserGrades();
            if (gradeArrayList != null) {
                Collections.sort(gradeArrayList, GradeLevelAscComparator.getInstance());
                int count = 0;
                for (int i = 0; i < gradeArrayList.size(); i++) {
                    UserGrade temp = gradeArrayList.get(i);
                    // Looks for the entry one level above the user's grade; need is the gap
                    // between its needCount and the previous entry's. Example: needCounts 0, 100
                    // and 300 for levels 1, 2 and 3 with grade 1 match index 1, so need = 100 - 0
                    // = 100.
                    if (temp.level == (grade + 1)) {
                        currentIndex = i;
                        if (i == 0) {
                            need = temp.needCount - count;
                        } else {
                            UserGrade userGrade2 = gradeArrayList.get((i - 1));
                            count = userGrade2.needCount;
                            need = temp.needCount - count;
                        }
                        break;
                    }


                }
                LevelInfo info = new LevelInfo();
                info.setGrade(grade);
                info.setScore(score);
                info.setNeedCount(need);
                // True only when the next level was matched at an index above 0, so both no match
                // and a match at index 0 report false.
                info.setNextGradeFound(currentIndex != 0);
                return info;
            }
        }
        return null;
    }

    /**
     * Asks the server for the grade needed to go live; the handler is told the outcome.
     */
    public static void loadLiveGrade(LiveGradeHandler handler) {
        DataClient.getLiveGradeConfig(GradeCallbackAdapter.create(handler));
    }

    /**
     * GradeLevelAscComparator
     */
    static int compareGradeLevel(UserGrade lhs, UserGrade rhs) {

        // Returns -1 only when lhs has the lower level and 1 otherwise, equal levels included, so
        // it never reports two grades as equal.
        return lhs.level < rhs.level ? -1 : 1;
    }

    public static int getGradeLevelByScore(int score) {
        int grade = 0;
        int index = 0;
        List<UserGrade> list = AppPrefs.getUserGradeList();
        if (list != null) {
            Collections.sort(list, GradeLevelOrderComparator.getInstance());
            for (int i = 0; i < list.size(); i++) {
                UserGrade userGrade = list.get(i);
                // Returns an index into the sorted list, not a level. With needCounts 0, 100 and
                // 300: score 150 returns 2, the first entry with needCount >= 150; score 100
                // returns 1; score 500 passes every entry and falls back to the last index at or
                // below it, which is 2. A null or empty list gives 0.
                if (userGrade.needCount <= score) index = i;
                if (userGrade.needCount >= score) return i;
            }
            if (index != 0) return index;
        }
        return grade;
    }

    /**
     * GradeLevelOrderComparator
     */
    static int compareGradeLevelAlt(UserGrade lhs, UserGrade rhs) {

        return lhs.level < rhs.level ? -1 : 1;
    }

    public static int getRemainingScore(int score, int grade) {
        int remaining = 0;
        // A grade of 0 means the stored user's grade is used instead. The list is scanned
        // unsorted, and remaining is score minus the matching level's needCount, e.g. 150 - 100 =
        // 50, or 0 when no level matches.
        if (grade == 0) {
            UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
            if (userDetailInfo != null) {
                grade = userDetailInfo.getUserAccount().getGrade();
            }
        }
        List<UserGrade> list = AppPrefs.getUserGradeList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserGrade userGrade = list.get(i);
                if (userGrade.level == grade) {
                    remaining = score - userGrade.needCount;
                    break;
                }
            }
        }
        return remaining;

    }

    public static String[] getGradeLogos(int grade) {
        List<UserGrade> list = KratosApplication.getUserGrades();
        if (list != null) {
            for (UserGrade userGrade : list) {
                if (userGrade.level == grade && !TextUtils.isEmpty(userGrade.logoUrl)) {
                    return userGrade.logoUrl.split(",");
                }
            }
        }
        return null;
    }
}
