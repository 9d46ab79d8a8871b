/*
 * Holds a group number and an occurrence for SGD memory; VersionsStsReader passes one to
 * SgdNative.readNextGroup and gets the next position back.
 */
package com.welnovia.areafse.connect.fsvwriter;

/**
 * Position d'un groupe (numéro et occurrence) dans la mémoire SGD.
 */
final class GroupPosition {

    private int group;
    private int occurrence;

    GroupPosition() {
    }

    GroupPosition(int group, int occurrence) {
        this.group = group;
        this.occurrence = occurrence;
    }

    final int getGroup() {
        return group;
    }

    /**
     * Returns the same value as getGroup under another name.
     */
    final int getGroupId() {
        return getGroup();
    }

    private void setGroup(int group) {
        this.group = group;
    }

    final int getOccurrence() {
        return occurrence;
    }

    private void setOccurrence(int occurrence) {
        this.occurrence = occurrence;
    }
}
