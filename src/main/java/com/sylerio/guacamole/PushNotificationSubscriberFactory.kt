/*
 * Supplies Koin with the push notification subscriber by calling the main injector's topic
 * subscriber getter, so Koin hands out that injector's object unchanged.
 */
package com.sylerio.guacamole

import com.global.notification.push.PushNotificationSubscriber
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PushNotificationSubscriberFactory : Function2<Scope, DefinitionParameters, PushNotificationSubscriber> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationSubscriber =
        InjectorProvider.getMainInjector().getPushNotificationTopicSubscriber()
}
