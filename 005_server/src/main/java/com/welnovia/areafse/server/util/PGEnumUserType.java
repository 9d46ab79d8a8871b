/*
 * Maps a Java enum to a PostgreSQL column for Hibernate, with the enum class named by the
 * "enumClassName" mapping parameter. setParameterValues must run first, because every read, parse
 * and returnedClass call uses the loaded enumClass. Values are read from the driver as a PGobject
 * or String and turned into constants by exact name, and written with Types.OTHER. The constants
 * are treated as immutable, so the copy, cache and merge hooks hand back the same instance.
 */
package com.welnovia.areafse.server.util;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Properties;

import lombok.SneakyThrows;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.EnhancedUserType;
import org.hibernate.usertype.ParameterizedType;
import org.postgresql.util.PGobject;

public class PGEnumUserType implements EnhancedUserType, ParameterizedType {
	/**
	 * Stays null until setParameterValues loads it.
	 */
	@SuppressWarnings("rawtypes")
    private Class<Enum>	enumClass;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.hibernate.usertype.ParameterizedType#setParameterValues(java.util.Properties)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setParameterValues(Properties parameters) {
		String enumClassName = parameters.getProperty("enumClassName");
		try {
			// The name must be fully qualified; a class that cannot be loaded stops the mapping
			// with HibernateException.
			this.enumClass = (Class<Enum>) Class.forName(enumClassName);
		} catch (ClassNotFoundException cnfe) {
			throw new HibernateException("Enum class not found", cnfe);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#assemble(java.io.Serializable, java.lang.Object)
	 */
	@Override
	public Object assemble(Serializable cached, Object owner) {
		// The enum constant itself is the cached form, so it is returned unchanged.
		return cached;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#deepCopy(java.lang.Object)
	 */
	@Override
	public Object deepCopy(Object value) {
		// Enum constants are never copied because isMutable is false.
		return value;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#disassemble(java.lang.Object)
	 */
	@Override
	public Serializable disassemble(Object value) {
		// Enum implements Serializable, so the constant itself serves as the cache form.
		return (Enum<?>) value;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#equals(java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean equals(Object x, Object y) {
		// Identity is enough, since each enum constant exists once per class loader; two nulls
		// also compare equal.
		return (x == y);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#hashCode(java.lang.Object)
	 */
	@Override
	public int hashCode(Object x) {
		return x.hashCode();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#isMutable()
	 */
	@Override
	public boolean isMutable() {
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#nullSafeGet(java.sql.ResultSet, java.lang.String[],
	 * org.hibernate.engine.spi.SessionImplementor, java.lang.Object)
	 */
	@Override
	@SneakyThrows
	@SuppressWarnings("unchecked")
	public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor sessionImplementor, Object object) {
		// Only the first column name is read, matching the one type given by sqlTypes.
		final Object value = rs.getObject(names[0]);
		// wasNull reports on the getObject just called, so SQL NULL maps to a null field.
		if (rs.wasNull()) {
			return null;
		}
		
		// The driver returns a PGobject or, as pgjdbc does now for enum and text columns, a String.
		// The stored text must match a constant name exactly, or valueOf throws
		// IllegalArgumentException.
		if (value instanceof PGobject) {
			final PGobject pgo = (PGobject) value;
			return Enum.valueOf(this.enumClass, pgo.getValue());
		}
		if (value instanceof String) {
			return Enum.valueOf(this.enumClass, (String) value);
		}
		// Any other driver type is read as null instead of failing.
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#nullSafeSet(java.sql.PreparedStatement,
	 * java.lang.Object, int, org.hibernate.engine.spi.SessionImplementor)
	 */
	@Override
	@SneakyThrows
	public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor sessionImplementor) {
		if (value == null) {
			// A null is bound with Types.OTHER so PostgreSQL infers the column's own type.
			st.setNull(index, Types.OTHER);
		} else {
			// Types.OTHER lets PostgreSQL infer the enum column type from the parameter, not send
			// it as plain varchar.
			st.setObject(index, (Enum<?>) value, Types.OTHER);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#replace(java.lang.Object, java.lang.Object,
	 * java.lang.Object)
	 */
	@Override
	public Object replace(Object original, Object target, Object owner) {
		// With immutable values a merge keeps the incoming constant as it is.
		return original;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#returnedClass()
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Class returnedClass() {
		return this.enumClass;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.UserType#sqlTypes()
	 */
	@Override
	public int[] sqlTypes() {
		// A single column, read back by nullSafeGet from names[0].
		return new int[] { Types.VARCHAR };
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.EnhancedUserType#fromXMLString(java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object fromXMLString(String xrm) {
		// Parsing is by exact constant name, so case or spacing differences throw
		// IllegalArgumentException.
		return Enum.valueOf(this.enumClass, xrm);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.hibernate.usertype.EnhancedUserType#objectToSQLString(java.lang.Object)
	 */
	@Override
	public String objectToSQLString(Object value) {
		// Quotes the constant name for an SQL literal, for example a constant OUVERT becomes
		// 'OUVERT'.
		return '\'' + ((Enum<?>) value).name() + '\'';
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.hibernate.usertype.EnhancedUserType#toXMLString(java.lang.Object)
	 */
	@Override
	public String toXMLString(Object value) {
		return ((Enum<?>) value).name();
	}
}
