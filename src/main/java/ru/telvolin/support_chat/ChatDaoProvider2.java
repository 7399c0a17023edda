package ru.telvolin.support_chat;

/** The dialog table's DAO as the database hands it out ({@link ChatDaoProvider} implements it). */
public interface ChatDaoProvider2 {
}
