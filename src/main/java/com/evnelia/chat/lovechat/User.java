package com.evnelia.chat.lovechat;

import java.io.Serializable;

/**
 * A chat user. It is Serializable because it travels between screens as the botUser extra.
 */
public class User implements Serializable {

    String id;
    String name;
    String image;
    int age;
    String city;
    String language;

    public User(String id, String name, String image, int age, String city, String language) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.age = age;
        this.city = city;
        this.language = language;
    }
}
