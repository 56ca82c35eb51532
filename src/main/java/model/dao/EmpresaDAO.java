package model.dao;

import java.util.ArrayList;

import model.pojo.Empresa;

import standard.StandardException;

/**
 * Operações de banco de dados do Empresa
 */
public interface EmpresaDAO {

    ArrayList<Empresa> listAll() throws StandardException;
}
