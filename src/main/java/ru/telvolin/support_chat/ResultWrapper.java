package ru.telvolin.support_chat;

public abstract class ResultWrapper {
    public ResultWrapper() {
    }

    public abstract Object getResult();

    public final ChatSdkException getError() {
        // Gives null for any subclass other than ErrorResult2.
        return this instanceof ErrorResult2 ? ((ErrorResult2) this).exception : null;
    }

    /**
     * The int is ignored. This behaves exactly like the no-arg constructor.
     */
    public ResultWrapper(int marker) {
        this();
    }
}
