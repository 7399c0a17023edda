/*
 * Inflates the answer-list layout directly into a given parent and binds its RecyclerView, keeping
 * the parent itself as the binding's root view.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class AnswerListBinding implements ViewBinding {
    public final View root;
    public final RecyclerView answerList;

    public AnswerListBinding(View root, RecyclerView answerList) {
        this.root = root;
        this.answerList = answerList;
    }

    public static AnswerListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to the parent, so without one there is nothing to inflate into or
        // search.
        if(parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the inflater attaches the new views to it, so the list is
        // searched for under the parent.
        inflater.inflate(R.layout.chat_sdk_view_answer_list, parent);
        int answerListId = R.id.answerList;
        RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(parent, answerListId);
        // The error gives the resource name of the missing ID, which ties the failure to the
        // layout and binding that disagree.
        if(list == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(answerListId));
        }
        return new AnswerListBinding(parent, list);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
