package ru.telvolin.support_chat;

public abstract class ResultWrapper {
    public ResultWrapper() {
    }

    public abstract Object getResult();

    public final ChatSdkException getError() {
        // Gives null for any subclass other than ErrorResult.
        return this instanceof ErrorResult ? ((ErrorResult) this).exception : null;
    }

    /**
     * The int is ignored. This behaves exactly like the no-arg constructor.
     */
    public ResultWrapper(int marker) {
        this();
    }
}
