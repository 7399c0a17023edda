package ru.telvolin.support_chat

/** Names the support config loading gives to the network api, its mapper and the config's parts. */
typealias SupportConfigApi = SupportConfigNetworkApi

typealias SupportConfigMapper = ChatLibraryMarker

typealias SupportServiceType = ServiceType

typealias ServiceConfig = ServiceGroupKey

typealias FeatureGroup = GroupWithFeatures

typealias FeatureFlag = AuthFeature
