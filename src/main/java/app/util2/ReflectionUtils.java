/*
 * Reflection helpers that read and write fields, find accessors and annotated members, invoke
 * methods and resolve generic type arguments. Most lookups walk the superclass chain upward from
 * the given class and stop before Object, so members declared only on Object are not found that
 * way. The field accessors force accessibility for the duration of the call and restore the
 * previous flag in finally. The invoke and field methods rethrow IllegalArgumentException with a
 * message built from describeMember and the classes involved. The Safely variants turn checked
 * exceptions into unchecked ones and let runtime exceptions pass through unchanged.
 */
package app.util2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectionUtils {

	/**
	 * Loads the named class with the context class loader and falls back to Class.forName if that fails.
	 */
	public static Class loadClass2(String className) throws ClassNotFoundException {
		try {
			// Any exception here, including the NullPointerException thrown when the thread has no
			// context class loader, falls back to Class.forName with this class's own loader.
			return Thread.currentThread().getContextClassLoader().loadClass(className);
		} catch (Exception e) {
			return Class.forName(className);
		}
	}

	/**
	 * Lowers only the first character, and leaves the string untouched when its second character
	 * is uppercase. For example, "Name" becomes "name" but "URL" stays "URL". An empty string
	 * stays empty, and null returns null.
	 */
	public static String decapitalize(String string) {
		if (string == null) {
			return null;
		}
		if (string.length() == 0 || (string.length() > 1 && Character.isUpperCase(string.charAt(1)))) {
			return string;
		}
		char[] chars = string.toCharArray();
		chars[0] = Character.toLowerCase(chars[0]);
		return new String(chars);
	}

	public static Object getFieldValue(Field field, Object owner) throws Exception {
		// The previous accessibility is saved so that finally can restore it even when get throws.
		// An owner that is not an instance of the declaring class raises IllegalArgumentException,
		// which is rethrown with the field's description and the owner's class name.
		boolean accessible = field.isAccessible();
		try {
			field.setAccessible(true);
			return field.get(owner);
		} catch (IllegalArgumentException e) {
			String message = h4.a_2.a("", "");

			message += describeMember(field);
			message += h4.a_2.a("", "");
			message += owner.getClass().getName();

			throw new IllegalArgumentException(message, e);
		} finally {
			field.setAccessible(accessible);
		}
	}

	public static Object getFieldValueSafely(Field field, Object owner) {
		boolean accessible = field.isAccessible();
		try {
			field.setAccessible(true);
			// Delegates to getFieldValue, which sets and restores accessibility itself. Checked
			// exceptions become IllegalArgumentException carrying the field name, and runtime
			// exceptions propagate as thrown.
			return getFieldValue(field, owner);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new IllegalArgumentException(h4.a_2.a("", "") + field.getName(), e);
		} finally {
			field.setAccessible(accessible);
		}
	}

	/**
	 * Reduces a Type to a Class. Classes are returned as they are and parameterized types become
	 * their raw type. A generic array becomes the array class of its resolved component, so
	 * List<String>[] gives List[].class by way of a zero-length array. Type variables and
	 * wildcards return null.
	 */
	public static Class<?> getRawClass(Type type) {
		if (type instanceof Class) {
			return (Class) type;
		}
		if (type instanceof ParameterizedType) {
			return getRawClass(((ParameterizedType) type).getRawType());
		}
		if (type instanceof GenericArrayType) {
			Type componentType = ((GenericArrayType) type).getGenericComponentType();
			Class<?> componentClass = getRawClass(componentType);
			if (componentClass != null) {
				return Array.newInstance(componentClass, 0).getClass();
			}
		}
		return null;
	}

	/**
	 * Accepts only parameterized types. Map<String, Integer> yields Integer, and List<Map<K, V>>
	 * yields Map because a parameterized argument is reduced to its raw type. A type variable or
	 * wildcard argument throws.
	 */
	public static Class getTypeArgumentClass(Type type) {
		if (!(type instanceof ParameterizedType)) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}

		Type[] types = ((ParameterizedType) type).getActualTypeArguments();
		if (types.length == 0) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}

		Type valueType; // with several type arguments, the second one is used
		if (types.length == 1) {
			valueType = types[0];
		} else {
			valueType = types[1];
		}
		if (valueType instanceof ParameterizedType) {
			valueType = ((ParameterizedType) valueType).getRawType();
		}
		if (!(valueType instanceof Class)) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}

		return (Class) valueType;
	}

	/**
	 * Searches declared fields of any visibility from the subclass upward, so a field redeclared
	 * in a subclass hides the superclass one. Returns null when no class below Object declares it.
	 */
	public static Field findField(Class type, String name) {
		while (type != null && type != Object.class) {
			try {
				return type.getDeclaredField(name);
			} catch (NoSuchFieldException ignored) {
				type = type.getSuperclass();
			}
		}
		return null;
	}

	/**
	 * Collects matches from the given class first and then from each superclass, so subclass
	 * fields come before inherited ones. An unannotated hierarchy gives an empty list.
	 */
	public static List<Field> getFieldsAnnotatedWith(Class type, Class annotationType) {
		List<Field> fieldList = new ArrayList<Field>();

		while (type != null && type != Object.class) {
			Field[] fields = type.getDeclaredFields();
			for (Field field : fields) {
				if (field.isAnnotationPresent(annotationType)) {
					fieldList.add(field);
				}
			}

			type = type.getSuperclass();
		}

		return fieldList;
	}

	/**
	 * Considers only parameterless declared methods. It strips three or two leading characters,
	 * depending on which prefix matches, and compares the decapitalized rest with fieldName. The
	 * return type is not checked, and the first match wins, searching the nearest class first.
	 */
	public static Method findGetter(Class type, String fieldName) {
		while (type != null && type != Object.class) {
			Method[] methods = type.getDeclaredMethods();
			for (Method method : methods) {
				String name = method.getName();
				if (method.getParameterTypes().length != 0) {
					continue;
				}
				if (name.startsWith(h4.a_2.a("", ""))) {
					if (decapitalize(name.substring(3)).equals(fieldName)) {
						return method;
					}
				} else if (name.startsWith(h4.a_2.a("", ""))) {
					if (decapitalize(name.substring(2)).equals(fieldName)) {
						return method;
					}
				}
			}

			type = type.getSuperclass();
		}

		return null;
	}

	/**
	 * Stricter than getTypeArgumentClass: it always takes the first argument, and a parameterized
	 * first argument such as List<String> throws instead of being reduced to its raw type.
	 */
	public static Class getFirstTypeArgument(Type type) {
		if (!(type instanceof ParameterizedType)) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}
		Type[] types = ((ParameterizedType) type).getActualTypeArguments();
		if (types.length == 0) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}
		Type firstParam = types[0];
		if (!(firstParam instanceof Class)) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}

		return (Class) firstParam;
	}

	/**
	 * Looks up a declared zero-argument method of any visibility by exact name, nearest class
	 * first. Throws IllegalArgumentException naming the class and method when none is found.
	 */
	public static Method findNoArgMethod(Class type, String fieldName) {
		Class c = type;
		while (c != null && c != Object.class) {
			try {
				return c.getDeclaredMethod(fieldName);
			} catch (NoSuchMethodException ignored) {
				c = c.getSuperclass();
			}
		}

		throw new IllegalArgumentException(h4.a_2.a("", "") + type.getName() + '.' + fieldName);
	}

	/**
	 * Three prefixes are tried in order, and the first that matches decides how many characters
	 * are cut. A name that matches none returns null.
	 */
	public static String getPropertyName(String methodName) {
		if (methodName.startsWith(h4.a_2.a("", ""))) {
			return decapitalize(methodName.substring(3));
		}
		if (methodName.startsWith(h4.a_2.a("", ""))) {
			return decapitalize(methodName.substring(2));
		}
		if (methodName.startsWith(h4.a_2.a("", ""))) {
			return decapitalize(methodName.substring(3));
		}
		return null;
	}

	/**
	 * Same walk as getFieldsAnnotatedWith, with subclass methods first. An overridden method
	 * annotated at several levels appears once per level.
	 */
	public static List<Method> getMethodsAnnotatedWith(Class type, Class annotationType) {
		List<Method> methodList = new ArrayList();

		while (type != null && type != Object.class) {
			Method[] methods = type.getDeclaredMethods();
			for (Method method : methods) {
				if (method.isAnnotationPresent(annotationType)) {
					methodList.add(method);
				}
			}

			type = type.getSuperclass();
		}

		return methodList;
	}

	/**
	 * Unlike the getter search, this uses getMethods, so only public methods count, inherited ones
	 * included. Any single-parameter method with the prefix and a matching name is accepted. With
	 * overloads, the choice follows getMethods order, which is unspecified.
	 */
	public static Method findSetter(Class type, String fieldName) {
		Method[] methods = type.getMethods();
		for (Method method : methods) {
			String name = method.getName();
			if (!name.startsWith(h4.a_2.a("", ""))) {
				continue;
			}
			if (method.getParameterTypes().length != 1) {
				continue;
			}
			if (decapitalize(name.substring(3)).equals(fieldName)) {
				return method;
			}
		}

		throw new IllegalArgumentException(h4.a_2.a("", "") + type.getName() + "." + fieldName);
	}

	/**
	 * Walks from subclass up to root, recording at each parameterized superclass which actual
	 * argument fills each type parameter. It then follows those mappings from root's arguments to
	 * concrete classes. Example: with A<T>, B<U> extends A<U> and C extends B<String>, resolving A
	 * from C maps U to String, stops at A<U>, and resolves U to String. Arguments that remain type
	 * variables give null entries, as does passing root itself as subclass.
	 */
	public static <T> List<Class<?>> resolveTypeArguments(Class<T> root, Class<? extends T> subclass) {
		Type parentClass = subclass;

		Map<Type, Type> typeVariableMap = new HashMap<Type, Type>();

		while (!getRawClass(parentClass).equals(root)) {
			if (parentClass instanceof Class) {
				parentClass = ((Class) parentClass).getGenericSuperclass();
			} else {
				ParameterizedType parameterizedType = (ParameterizedType) parentClass;
				Class<?> rawType = (Class<?>) parameterizedType.getRawType();

				Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
				TypeVariable<?>[] typeParameters = rawType.getTypeParameters();
				for (int i = 0; i < actualTypeArguments.length; i++) {
					typeVariableMap.put(typeParameters[i], actualTypeArguments[i]);
				}

				if (!rawType.equals(root)) {
					parentClass = rawType.getGenericSuperclass();
				}
			}
		}

		Type[] typeParameters;
		if (parentClass instanceof Class) {
			typeParameters = ((Class) parentClass).getTypeParameters();
		} else {
			typeParameters = ((ParameterizedType) parentClass).getActualTypeArguments();
		}

		List<Class<?>> typeArguments = new ArrayList<Class<?>>();
		for (Type t : typeParameters) {
			// Chains are followed to the end because a mapped value can itself be a type variable
			// of a lower class.
			while (typeVariableMap.containsKey(t)) {
				t = typeVariableMap.get(t);
			}

			typeArguments.add(getRawClass(t));
		}

		return typeArguments;
	}

	/**
	 * Matches the exact binary name of the type or, recursively, of any interface it implements or
	 * extends. Superclasses are not examined here; inheritsSupertype covers them by calling this
	 * method at each level.
	 */
	public static boolean hasSupertypeNamed(Class type, String superTypeName) {
		if (superTypeName.equals(type.getName())) {
			return true;
		}
		Class[] classes = type.getInterfaces();
		boolean found = false;
		for (int i = 0; i < classes.length && !found; i++) {
			Class inter = classes[i];
			found = hasSupertypeNamed(inter, superTypeName);
		}
		return found;
	}

	/**
	 * A wrong argument count or type is rethrown with the method's description, the argument class
	 * names and the target's class name. An InvocationTargetException is unwrapped so callers see
	 * the method's own Exception, while an Error thrown by the method stays wrapped.
	 */
	public static Object invokeMethod(Method method, Object object, Object... args) throws Exception {
		try {
			return method.invoke(object, args);
		} catch (IllegalArgumentException e) {
			String message = h4.a_2.a("", "");

			message += describeMember(method);
			if (args != null && args.length > 0) {
				message += h4.a_2.a("", "");
				message += joinClassNames(h4.a_2.a("", ""), args);
				message += ')';
			}
			message += h4.a_2.a("", "");
			message += object.getClass().getName();

			throw new IllegalArgumentException(message, e);
		} catch (InvocationTargetException e) {
			Throwable invocationException = e.getCause();
			if (invocationException instanceof Exception) {
				throw (Exception) invocationException;
			}

			throw e;
		}
	}

	/**
	 * Runtime exceptions, including those unwrapped by invokeMethod, pass through unchanged.
	 * Checked exceptions are wrapped with the method name.
	 */
	public static Object invokeMethodSafely(Method method, Object object, Object... args) {
		try {
			return invokeMethod(method, object, args);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(h4.a_2.a("", "") + method.getName(), e);
		}
	}

	/**
	 * Checks the class and each superclass below Object, with hasSupertypeNamed adding their
	 * interfaces, so a name of java.lang.Object yields false. A null name is rejected up front.
	 */
	public static boolean inheritsSupertype(Class type, String superTypeName) {
		if (superTypeName == null) {
			throw new IllegalArgumentException(h4.a_2.a("", ""));
		}
		while (type != null && type != Object.class) {
			if (hasSupertypeNamed(type, superTypeName)) {
				return true;
			}
			type = type.getSuperclass();
		}
		return false;
	}

	/**
	 * Mirrors getFieldValue for writes. An IllegalArgumentException from an incompatible value or
	 * owner is rethrown naming the field and its declaring class, plus either the value's class or
	 * a fixed text when the value is null.
	 */
	public static void setFieldValue(Field field, Object owner, Object newValue) throws Exception {
		boolean accessible = field.isAccessible();

		try {
			field.setAccessible(true);
			field.set(owner, newValue);
		} catch (IllegalArgumentException e) {
			String message = h4.a_2.a("", "");

			message += describeMember(field);

			message += h4.a_2.a("", "");
			message += field.getDeclaringClass().getName();

			if (newValue == null) {
				message += h4.a_2.a("", "");
			} else {
				message += h4.a_2.a("", "");
				message += newValue.getClass();
			}

			throw new IllegalArgumentException(message, e);
		} finally {
			field.setAccessible(accessible);
		}
	}

	public static void setFieldValueSafely(Field field, Object instance, Object value) {
		boolean accessible = field.isAccessible();
		try {
			field.setAccessible(true);
			setFieldValue(field, instance, value);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new IllegalArgumentException(h4.a_2.a("", "") + field.getName(), e);
		} finally {
			field.setAccessible(accessible);
		}
	}

	/**
	 * Each name is preceded by the separator, and the leading separator is cut at the end. With ",
	 * " and ("a", 1), the builder holds ", java.lang.String, java.lang.Integer" and the result
	 * drops the first two characters. Null elements get a fixed placeholder.
	 */
	public static String joinClassNames(String separator, Object... javaObjects) {
		if (javaObjects.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object o : javaObjects) {
			sb.append(separator);

			if (o == null) {
				sb.append(h4.a_2.a("", ""));
			} else {
				sb.append(o.getClass().getName());
			}
		}
		return sb.substring(separator.length());
	}

	/**
	 * lastIndexOf gives -1 when sep is absent, so start becomes 0 and the whole string is
	 * returned. For example, "java.util.List" gives "List".
	 */
	public static String substringAfterLast(String string, char sep) {
		int start = string.lastIndexOf(sep) + 1;
		return string.substring(start, string.length());
	}

	/**
	 * Looks up an annotation attribute by name and returns null when the annotation type has no
	 * such attribute.
	 */
	public static Method getAnnotationMethod(Annotation annotation, String name) {
		try {
			return annotation.annotationType().getMethod(name);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/**
	 * Only ClassNotFoundException counts as unavailable; any other throwable from loading
	 * propagates.
	 */
	public static boolean isClassAvailable(String name) {
		try {
			loadClass2(name);
		} catch (ClassNotFoundException ignored) {
			return false;
		}
		return true;
	}

	/**
	 * Joins the part of the declaring class's name after its last dot with the member name, so a
	 * field bar of app.util2.Foo gives "Foo.bar". Nested classes keep the $ form, as in
	 * "Outer$Inner.bar".
	 */
	public static String describeMember(Member member) {
		return getSimpleName(member.getDeclaringClass().getName()) + "." + member.getName();
	}

	public static String getSimpleName(String name) {
		return substringAfterLast(name, '.');
	}

}
