// Stand-in for Groupie 2.10 (com.xwray.groupie): hears the changes of a group.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);

    void onItemChanged(Group group, int position);

    void onItemChanged(Group group, int position, Object payload);
}
