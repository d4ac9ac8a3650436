/* Stand-in for Firebase Sessions' ProcessDetails (firebase-sessions, not served by Maven Central):
   one running process of the app, as the session code lists them. */
package com.google.firebase.sessions;

import java.util.Objects;

public final class p_2 {
    public final int pid;
    public final int importance;
    public final String processName;
    public final boolean isDefaultProcess;
    /** The same values under the shrunk names the encoder f reads. */
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;

    public p_2(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.pid = pid;
        this.importance = importance;
        this.processName = processName;
        this.isDefaultProcess = isDefaultProcess;
        this.a = processName;
        this.b = pid;
        this.c = importance;
        this.d = isDefaultProcess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof p_2)) return false;
        p_2 other = (p_2) o;
        return pid == other.pid && importance == other.importance
                && isDefaultProcess == other.isDefaultProcess
                && Objects.equals(processName, other.processName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pid, importance, processName, isDefaultProcess);
    }

    @Override
    public String toString() {
        return "ProcessDetails(processName=" + processName + ", pid=" + pid + ", importance="
                + importance + ", isDefaultProcess=" + isDefaultProcess + ")";
    }
}
