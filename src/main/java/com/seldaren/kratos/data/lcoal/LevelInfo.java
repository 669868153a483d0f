/*
 * Plain holder for a user's level state, written through grade, score and needCount setters and
 * read through level and experience getters that return those same fields.
 */
package com.seldaren.kratos.data.lcoal;

public class LevelInfo {
    private int grade;
    private int score;
    private int needCount;
    private boolean nextGradeFound;

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setNextGradeFound(boolean nextGradeFound) {
        this.nextGradeFound = nextGradeFound;
    }


    public int getLevel() {
        return grade;
    }

    public int getExperience() {
        return score;
    }

    public int getNextLevelExperience() {
        return needCount;
    }

    /**
     * False until set, so a fresh instance reports no next level.
     */
    public boolean hasNextLevel() {
        return nextGradeFound;
    }
}
