package com.ixlevio.di.repository;

import com.ixlevio.user.data.UserRepository;

import f.b_2;

public final class UserRepositoryInjector implements b_2<UserRepositoryTarget> {
    public static void injectUserDataSource(
            UserRepositoryTarget instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
